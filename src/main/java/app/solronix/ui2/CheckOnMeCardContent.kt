/*
 * Renders the check-on-me card: a title, a line explaining the reminder and alert behaviour, and a
 * button that sets the shared showTimerDialog state to true. The button reads isBusy from uiState
 * and is disabled while it is true. CheckOnMeCard passes both states unchanged to the private
 * content function, and it is the only way code outside this file reaches that function.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
private fun CheckOnMeCardContent(
    showTimerDialog: MutableState<Boolean>,
    uiState: State<SafeUiState>,
) {
    val typography = MaterialTheme.typography
    Card {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Check on me", style = typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(
                "GaGa will remind you before the timer ends. If it expires, your safety contacts are alerted.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = typography.bodyMedium,
            )
            // Clicks only ever set the flag to true, and clearing it is left to the owner of the
            // state.
            Button(
                onClick = { showTimerDialog.value = true },
                enabled = !uiState.value.isBusy,
            ) {
                Text("Toggle")
            }
        }
    }
}

/** The card for the safety page (the function above is private to this file). */
@Composable
internal fun CheckOnMeCard(showTimerDialog: MutableState<Boolean>, uiState: State<SafeUiState>) = CheckOnMeCardContent(showTimerDialog, uiState)
