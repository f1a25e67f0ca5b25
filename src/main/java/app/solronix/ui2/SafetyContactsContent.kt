/*
 * Renders the safety contacts header row: a title that takes the remaining width and an icon
 * button at the end that sets the shared showAddContactDialog state to true. The button is
 * disabled while uiState reports isBusy. SafetyContactsHeader passes both states to the private
 * content function.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun SafetyContactsContent(
    showAddContactDialog: MutableState<Boolean>,
    uiState: State<SafeUiState>,
) {
    val typography = MaterialTheme.typography

    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            "Safety contacts",
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = typography.titleMedium,
        )
        // The button's content lambda comes from SafetyScreens.addContactIcon, and clicks never
        // reset the flag to false.
        IconButton(
            onClick = { showAddContactDialog.value = true },
            enabled = !uiState.value.isBusy,
            content = SafetyScreens.addContactIcon,
        )
    }
}

/** The header for the safety page (the function above is private to this file). */
@Composable
internal fun SafetyContactsHeader(showAddContactDialog: MutableState<Boolean>, uiState: State<SafeUiState>) = SafetyContactsContent(showAddContactDialog, uiState)
