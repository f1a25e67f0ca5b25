package app.ui.window

import app.settings.SettingsUiState

/** Told the settings state when the settings home's notification flag changes (the route passes it). */
fun interface ScopeHolder {
    fun onStateChanged(state: SettingsUiState)
}
