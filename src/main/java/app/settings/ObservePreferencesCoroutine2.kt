/*
 * Collects the theme mode preference without end and copies each emitted value into the view
 * model's state flow.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal class ObservePreferencesCoroutine2(private val viewModel: SettingsViewModel) {
    suspend fun collectPreferences() {
        viewModel.settingsPreferences.themeMode.collect { theme ->
            viewModel.stateFlow.update { it.copy(themeMode = theme) }
        }
    }
}
