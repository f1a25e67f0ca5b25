package app.settings

/**
 * Only persists the flag. No UI state is updated here.
 */
suspend fun SettingsViewModel.setNotificationsEnabled(enabled: Boolean) {
        settingsPreferences.setNotificationsEnabled(enabled)
    }
