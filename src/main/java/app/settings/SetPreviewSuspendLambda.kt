package app.settings

import androidx.datastore.preferences.core.edit
import app.preferences.NotificationPreview
import app.preferences.SetNotificationPreview
import app.preferences.getSettingsDataStore2

private class SetPreviewSuspendLambda(
    private val viewModel: SettingsViewModel,
    private val preview: NotificationPreview,
) {
    /**
     * Writes the chosen preview through the settings DataStore. edit suspends until DataStore has
     * applied the change atomically.
     */
    suspend fun run() {
        val preferences = viewModel.settingsPreferences
        getSettingsDataStore2(preferences.context).edit(SetNotificationPreview(preferences, preview))
    }
}
