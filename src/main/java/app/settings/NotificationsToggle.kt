package app.settings

/**
 * Only persists the flag. No UI state is updated here.
 */
suspend fun SettingsViewModel.setNotificationsEnabled(enabled: Boolean) {
        settingsPreferences.setNotificationsEnabled(enabled)
    }

/** The notifications switch's save as ReceiverFlagBindingA calls it. */
internal suspend fun SettingsViewModel.notificationsToggle(enabled: Boolean) = setNotificationsEnabled(enabled)
