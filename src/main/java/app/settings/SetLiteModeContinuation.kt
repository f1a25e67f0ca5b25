package app.settings

private class SetLiteModeContinuation(
    private val viewModel: SettingsViewModel, private val enabled: Boolean
) {
    suspend fun invoke() {
        val preferences = viewModel.settingsPreferences
        val context = preferences.context
        preferences.setLiteModeEnabled(enabled)
        // Enabling lite mode also turns auto-download off. Disabling it leaves auto-download
        // unchanged.
        if (enabled) {
            preferences.setAutoDownloadEnabled(false)
        }
    }
}
