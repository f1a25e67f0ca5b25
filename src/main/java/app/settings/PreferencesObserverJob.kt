/*
 * Mirrors the preferences changes flow into shared settings state, setting
 * areLocalChangesAvailable from each emitted value for as long as collection runs.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal class PreferencesObserverJob(
    private val viewModel: SettingsViewModel
) {

    suspend operator fun invoke() {

        viewModel.settingsPreferences.changes.collect {
            viewModel.stateFlow.update { state ->
                    state.copy(areLocalChangesAvailable = it)
                }
        }
    }
}
