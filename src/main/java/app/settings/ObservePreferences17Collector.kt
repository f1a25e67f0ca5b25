/*
 * Mirrors the language preference into the settings view model's state. Every emitted value,
 * including null, replaces appLanguage, and the other state fields keep their current values.
 */
package app.settings

import app.preferences.AppLanguage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObservePreferences17Collector(
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        viewModel.settingsPreferences.language.collect(ObservePreferences17Emitter(viewModel))
    }

    class ObservePreferences17Emitter(private val viewModel: SettingsViewModel) : FlowCollector<AppLanguage?> {
        override suspend fun emit(value: AppLanguage?) {
            // update re-runs the copy if another writer changed the state first, so the other
            // fields are kept.
            viewModel._state.update {
                it.copy(
                    appLanguage = value
                )
            }
        }
    }
}
