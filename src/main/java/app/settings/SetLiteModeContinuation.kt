package app.settings

private class SetLiteModeContinuation(
    private val viewModel: SettingsViewModel, private val enabled: Boolean
) {
    suspend fun invoke() {
        val preferences = viewModel.settingsPreferences
        val context = preferences.context
        context.getSettingsDataStore().edit { preferences.setLiteModeEnabled(enabled) }
        // Enabling lite mode also turns auto-download off. Disabling it leaves auto-download
        // unchanged.
        if (enabled) {
            context.getSettingsDataStore().edit { preferences.setAutoDownloadEnabled(false) }
        }
    }
}
