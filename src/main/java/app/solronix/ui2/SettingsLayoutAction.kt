/*
 * Shows three full-width buttons, one per entry kind. A click first sets the state to true and
 * then calls onSelect with that kind.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun SettingsLayoutAction(state: MutableState<Boolean>, onSelect: (String) -> Unit) {
    Column {
        // Each string is both the button label and the value passed to onSelect.
        listOf("expense", "income", "note").forEach { kind ->
            Button(
                onClick = {
                    state.value = true
                    onSelect(kind)
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(kind) }
        }
    }
}
