package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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

/** The settings pages' lite mode switch (the step above is private to this file). */
internal fun SettingsViewModel.setLiteMode(enabled: Boolean) {
    viewModelScope.launch { SetLiteModeContinuation(this@setLiteMode, enabled).invoke() }
}
