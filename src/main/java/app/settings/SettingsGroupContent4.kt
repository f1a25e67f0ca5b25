/*
 * Renders one of two settings fragments. Kind 0 lists an app version row taken from value,
 * followed by four fixed status rows. Any other kind draws the save button label and reads the
 * saving flag from a state holder passed as value.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

// kind selects which of the shared content blocks this instance renders
internal class SettingsGroupContent4(
    private val kind: Int,
    private val value: Any?,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // The suppression covers the unchecked cast of value to MutableState in the else branch.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val appVersion = Icons.Filled.Info
                // In this branch value must be a String, and only this first row carries an icon.
                SettingsComponents.descriptionRow(title = "App version", description = value as String, icon = appVersion)
                SettingsComponents.descriptionRow(title = "Backend connection", description = "Not tested — verify via authenticated API")
                SettingsComponents.descriptionRow(title = "Authentication session", description = "Not checked on this screen")
                SettingsComponents.descriptionRow(title = "Notification delivery", description = "Not verified — test on device")
                SettingsComponents.descriptionRow(title = "Last synchronization", description = "Not measured")
            }

            else -> Text(if ((value as MutableState<SettingsUiState>).value.isSaving) "Saving…" else "Save")
        }
    }
}
