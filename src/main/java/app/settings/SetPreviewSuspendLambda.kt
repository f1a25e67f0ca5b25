/*
 * Stores one notification-preview choice: run takes the view model's settingsPreferences and calls
 * setNotificationPreview, so it must be called from a coroutine.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.preferences.NotificationPreview
import app.preferences.SetNotificationPreview

internal class SetPreviewSuspendLambda(
    private val viewModel: SettingsViewModel,
    private val preview: NotificationPreview,
) {
    suspend fun run() {
        val preferences = viewModel.settingsPreferences
        preferences.setNotificationPreview(preview)
    }
}
