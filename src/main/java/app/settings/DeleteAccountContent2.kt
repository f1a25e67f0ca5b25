/*
 * Renders the password confirmation step for account deletion as a callable composable, with an
 * explanatory text above a text field. The field writes each keystroke straight into the passed-in
 * passwordState, so the caller reads the entered password from that same state.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.ui.TextField

internal class DeleteAccountContent2(
    private val passwordState: MutableState<String>,
    private val uiState: MutableState<SettingsUiState>
) {

    @Composable
    operator fun invoke() {

        Column {
            Text("Verify your password to permanently delete the account. Previously shared copies may remain on other devices.")

            TextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                label = "Password",
                enabled = !uiState.value.isBusy
            )
        }
    }
}
