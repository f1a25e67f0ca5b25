/*
 * Copies each value emitted by the preference flags flow into the shared state's
 * isEarlyAudioEnabled field, using an atomic update.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal class FlagsObserverJob(
    private val viewModel: SettingsViewModel
) {

    suspend operator fun invoke() {

        viewModel.settingsPreferences.flags.collect {
            viewModel.stateFlow.update { state ->
                    state.copy(isEarlyAudioEnabled = it)
                }
        }
    }
}
