package app.settings

import kotlinx.coroutines.CoroutineScope

internal class SetLiteModeContinuation(
    private val viewModel: SettingsViewModel, private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The launch block form BooleanSettingHandler hands viewModelScope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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

/** The storage page's view model as BooleanSettingHandler names it. */
typealias StorageSettingsViewModel = SettingsViewModel
