package app.settings

import kotlinx.coroutines.flow.update

/**
 * Mirrors the persisted toggle flow into [SettingsUiState] so the settings screen
 * reflects changes as they are stored.
 */
internal class ObservePreferencesCollector(private val viewModel: SettingsViewModel) {
    /**
     * Suspends until the toggle flow ends or is cancelled; each emission replaces only
     * premiumEligible.
     */
    suspend fun collectPreferences() {
        viewModel.settingsPreferences.toggleFlow.collect { enabled ->
            viewModel.stateFlow.update { current -> current.copy(premiumEligible = enabled) }
        }
    }
}
