/*
 * Copies each value of the call's video-enabled flow into the UI state's isVideoEnabled flag.
 * collect suspends while that flow keeps emitting.
 */
package app.calls2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReconnectingCollector(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callFlows.videoEnabled.collect(ReconnectingEmitter(viewModel))
    }

    private class ReconnectingEmitter(private val viewModel: CallViewModel) :
        FlowCollector<Boolean>
    {
        override suspend fun emit(value: Boolean) {
            viewModel.uiState.update { state -> state.copy(isVideoEnabled = value) }
        }
    }
}
