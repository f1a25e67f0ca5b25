package app.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Preferences observer.
 *
 * This class observes settings changes from the preferences flow
 * and updates UI accordingly.
 *
 * @property viewModel the parent settings view model
 */
class PreferencesObserver2(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Inner class for flow collection.
     */
    inner class PreferenceCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // update retries its lambda until the compare-and-set succeeds. Concurrent changes to
            // other fields are kept, and the lambda may run more than once.
            viewModel.stateFlow.update { state ->
                state.copy(soundEnabled = value)
            }
        }
    }

    /**
     * Collects the preference changes into the UI state.
     */
    suspend fun observePreferences() {
        // Suspends while the flow keeps emitting. Each value replaces only soundEnabled.
        viewModel.settingsPreferences.soundEnabled.collect(PreferenceCollector())
    }
}
