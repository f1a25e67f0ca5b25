package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

// kind selects which of the shared content blocks this instance renders
private class SettingsGroupContent4(
    private val kind: Int,
    private val value: Any?,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // kind 0 needs value as the version String; other kinds need a
        // MutableState<SettingsUiState>, whose isSaving read here recomposes the label when saving
        // starts or ends.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val appVersion = Icons.Filled.Info
                SettingsComponents.descriptionRow(label = "App version", value = value as String, imageVector = appVersion)
                // These rows are fixed text; this screen performs no backend, session, delivery or
                // sync check.
                SettingsComponents.descriptionRow(label = "Backend connection", value = "Not tested — verify via authenticated API")
                SettingsComponents.descriptionRow(label = "Authentication session", value = "Not checked on this screen")
                SettingsComponents.descriptionRow(label = "Notification delivery", value = "Not verified — test on device")
                SettingsComponents.descriptionRow(label = "Last synchronization", value = "Not measured")
            }

            else -> Text(if ((value as MutableState<SettingsUiState>).value.isSaving) "Saving…" else "Save")
        }
    }
}
