/*
 * Mirrors the call's microphone-enabled flow into the UI state, storing the inverse of each value
 * as isMuted. collect suspends for as long as that flow keeps emitting.
 */
package app.calls2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ConnectionQualityCollector(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callFlows.microphoneEnabled.collect(ConnectionQualityEmitter(viewModel))
    }

    private class ConnectionQualityEmitter(private val viewModel: CallViewModel) :
        FlowCollector<Boolean>
    {
        override suspend fun emit(value: Boolean) {
            viewModel.uiState.update { state -> state.copy(isMuted = !value) }
        }
    }
}
