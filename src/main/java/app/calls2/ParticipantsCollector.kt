package app.calls2

import androidx.lifecycle.viewModelScope
import app.calls.CallPeer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ParticipantsCollector(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callFlows.participants.collect(ParticipantsEmitter(viewModel))
    }

    private class ParticipantsEmitter(private val viewModel: CallViewModel) :
        FlowCollector<List<CallPeer>>
    {
        override suspend fun emit(value: List<CallPeer>) {
            // update may run this block again if the state changes concurrently, repeating these
            // side effects.
            viewModel.uiState.update { state ->
                val newPhase = if (value.isNotEmpty() && viewModel.activeCallId != null && state.phase != CallConnectionState.ENDED) {
                    viewModel.reconnectJob?.cancel()
                    viewModel.reconnectJob = null
                    viewModel.pollJob?.cancel()
                    viewModel.pollJob = null
                    viewModel.timeoutJob?.cancel()
                    viewModel.timeoutJob = null
                    val phase = CallConnectionState.CONNECTED
                    // markConnected is only sent on the transition into CONNECTED, not on every
                    // peer update.
                    if (state.phase != phase) {
                        viewModel.activeCallId?.let { callId -> viewModel.viewModelScope.launch { NextPhaseCoroutine(viewModel, callId).run() } }
                    }
                    viewModel.sessionTracker.clear()
                    phase
                } else {
                    state.phase
                }
                // Stays true once set, even after peers leave.
                val newHasConnected =
                    state.hasConnected || newPhase == CallConnectionState.CONNECTED
                // An empty peer list keeps the previous quality.
                val newQuality = (value.firstOrNull())?.connectionQuality
                    ?: state.connectionQuality
                state.copy(
                    phase = newPhase,
                    hasConnected = newHasConnected,
                    peers = value,
                    connectionQuality = newQuality
                )
            }
        }
    }
}
