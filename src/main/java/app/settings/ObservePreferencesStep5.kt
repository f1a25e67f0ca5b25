/*
 * Copies each soundEnabled emission into the UI state's messageSounds field, keeping every other
 * field through copy.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.`ObservePreferences$step$5`() {
    preferences.soundEnabled.collect { value: Boolean ->
        stateFlow.update { current: SettingsUiState -> current.copy(messageSounds = value) }
    }
}
