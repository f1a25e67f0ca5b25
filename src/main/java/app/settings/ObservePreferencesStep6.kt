/*
 * Copies each callSounds emission into the UI state's callSounds field, leaving the other fields
 * unchanged through copy.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.`ObservePreferences$step$6`() {
    preferences.callSounds.collect { value: Boolean ->
        stateFlow.update { current: SettingsUiState -> current.copy(callSounds = value) }
    }
}
