/*
 * Copies each previewNotifications emission into the UI state's previewNotifications field,
 * replacing only that field through update and copy.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.`ObservePreferences$step$7`() {
    preferences.previewNotifications.collect { value: Boolean ->
        stateFlow.update { current: SettingsUiState -> current.copy(previewNotifications = value) }
    }
}
