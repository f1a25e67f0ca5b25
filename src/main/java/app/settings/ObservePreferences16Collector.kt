/*
 * Mirrors the font size preference into the settings view model's state. Every emitted value,
 * including null, replaces textScale, and the other state fields keep their current values.
 */
package app.settings

import kotlinx.coroutines.flow.FlowCollector
import preferences.FontSize as TextScale
import kotlinx.coroutines.flow.update

class ObservePreferences16Collector(
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        viewModel.settingsPreferences.fontSize.collect(ObservePreferences16Emitter(viewModel))
    }

    class ObservePreferences16Emitter(private val viewModel: SettingsViewModel) : FlowCollector<TextScale?> {
        override suspend fun emit(value: TextScale?) {
            // update re-runs the copy if another writer changed the state first, so the other
            // fields are kept.
            viewModel._state.update {
                it.copy(
                    textScale = value
                )
            }
        }
    }
}
