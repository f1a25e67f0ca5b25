/*
 * Mirrors the chat layout preference into the settings view model's state. Every emitted value,
 * including null, replaces displayDensity, and the other state fields keep their current values.
 */
package app.settings

import chatlayout.ChatLayout as DisplayDensity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObservePreferences15Collector(
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        viewModel.settingsPreferences.chatLayout.collect(ObservePreferences15Emitter(viewModel))
    }

    class ObservePreferences15Emitter(private val viewModel: SettingsViewModel) : FlowCollector<DisplayDensity?> {
        override suspend fun emit(value: DisplayDensity?) {
            // update re-runs the copy if another writer changed the state first, so the other
            // fields are kept.
            viewModel._state.update {
                it.copy(
                    displayDensity = value
                )
            }
        }
    }
}
