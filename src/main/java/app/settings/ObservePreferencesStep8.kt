/*
 * Copies each hideSensitive emission into the UI state's hideSensitive field, and update retries
 * if another writer changes the state concurrently.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.`ObservePreferences$step$8`() {
    preferences.hideSensitive.collect { value: Boolean ->
        stateFlow.update { current: SettingsUiState -> current.copy(hideSensitive = value) }
    }
}
