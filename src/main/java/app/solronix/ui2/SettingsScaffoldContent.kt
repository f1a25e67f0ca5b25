/*
 * A composable slot whose output depends on kind. Kind 0 treats owner as the click callback and
 * state as a DailyUiState, and shows an icon button. Any other kind treats owner as the settings
 * view model and state as holding SettingsCenterState, and shows the session-expiry choice plus a
 * description row.
 */
package app.solronix.ui2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.settings.PreferenceToggleHandler
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents

class SettingsScaffoldContent(
    private val kind: Int,
    private val owner: Any,
    private val state: Any,
) {

    @Composable
    operator fun invoke(scope: Any) {
        if (kind == 0) {
            IconButton(
                onClick = owner as () -> Unit,
                enabled = !(state as DailyUiState).loading && !state.busy,
                content = AppUpdateState.actionIcon,
            )
        } else {
            val options = listOf("Auto-stop", "Prompt to extend")
            // Reading the value during composition makes the row recompose when the settings
            // change.
            val settings = (state as MutableState<SettingsCenterState>).value
            // Falls back to "Auto-stop" when no choice is stored under this key.
            val selected = settings.choices["safe.sessionExpiry"] ?: "Auto-stop"
            // A selection goes through PreferenceToggleHandler with kind 4.
            SettingsComponents.choiceRow("Session expiry behavior", options, selected, PreferenceToggleHandler(owner as SettingsCenterViewModel, 4))
            SettingsComponents.descriptionRow("Emergency contact verification", "Verify contacts receive alerts")
        }
    }
}
