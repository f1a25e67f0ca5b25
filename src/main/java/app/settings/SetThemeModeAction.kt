package app.settings

import app.preferences.ThemeMode

suspend fun SettingsViewModel.setThemeMode(mode: ThemeMode) {
    // Suspends until the preference store finishes the write.
    settingsPreferences.setThemeMode(mode)
}
