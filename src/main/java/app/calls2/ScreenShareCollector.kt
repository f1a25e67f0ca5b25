/*
 * Copies each value of the call's speaker-enabled flow into the UI state's isSpeakerOn flag.
 * collect suspends while that flow keeps emitting.
 */
package app.calls2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ScreenShareCollector(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callFlows.speakerEnabled.collect(ScreenShareEmitter(viewModel))
    }

    private class ScreenShareEmitter(private val viewModel: CallViewModel) :
        FlowCollector<Boolean>
    {
        override suspend fun emit(value: Boolean) {
            viewModel.uiState.update { state -> state.copy(isSpeakerOn = value) }
        }
    }
}
