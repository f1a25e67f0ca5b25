/*
 * Suspends while the view model's settings preferences store the app-lock flag.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.preferences.SetAppLockEnabled

internal suspend fun setAppLockEnabledCoroutine(viewModel: SettingsViewModel, enabled: Boolean) {
    val settingsPreferences = viewModel.settingsPreferences
    settingsPreferences.setAppLockEnabled(enabled)
}
