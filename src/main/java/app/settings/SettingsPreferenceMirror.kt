package app.settings

import androidx.lifecycle.viewModelScope
import app.preferences.SettingsPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Mirrors the stored switches the settings pages show into the state (their collector steps are private to their files or missing). */
internal fun SettingsViewModel.mirrorSwitches() {
    viewModelScope.launch { SettingsViewModelPreferencesCollector(this@mirrorSwitches).collect() }
    mirror(settingsPreferences.notificationsEnabled) { s, v -> s.copy(enabled = v) }
    viewModelScope.launch { `ObservePreferences$step$5`() }
    viewModelScope.launch { `ObservePreferences$step$6`() }
    mirror(settingsPreferences.callVibrationEnabled) { s, v -> s.copy(callVibrationEnabled = v) }
    viewModelScope.launch { observePreferences(this@mirrorSwitches) }
    mirror(settingsPreferences.autoDownloadMedia) { s, v -> s.copy(autoDownloadEnabled = v) }
    mirror(settingsPreferences.mediaDownloadPolicy) { s, v -> s.copy(autoDownloadPolicy = v) }
    mirror(settingsPreferences.dataSaver) { s, v -> s.copy(liteMode = v) }
    viewModelScope.launch { `ObservePreferences$step$7`() }
    viewModelScope.launch { `ObservePreferences$step$8`() }
    viewModelScope.launch { FlagsObserverJob(this@mirrorSwitches)() }
    viewModelScope.launch { PreferencesObserverJob(this@mirrorSwitches)() }
    viewModelScope.launch { ObservePreferencesCollector(this@mirrorSwitches).collectPreferences() }
}

private fun <T> SettingsViewModel.mirror(flow: Flow<T>, set: (SettingsUiState, T) -> SettingsUiState) {
    viewModelScope.launch { flow.collect { v -> stateFlow.update { set(it, v) } } }
}

/** The store under the name the ObservePreferences steps read it by. */
internal val SettingsViewModel.preferences get() = settingsPreferences

/** Stores a preference from a settings page. */
internal fun SettingsViewModel.store(block: suspend SettingsPreferences.() -> Unit) {
    viewModelScope.launch { settingsPreferences.block() }
}
