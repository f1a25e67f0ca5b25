/*
 * Applies each participants-list emission to the call UI state. When peers are present on an
 * active call that has not ended, it also stops the reconnect, poll and timeout jobs and clears
 * the session tracker. The call id is read once per emission, so the state update and the side
 * effects agree on it.
 */
package app.calls2

import androidx.lifecycle.viewModelScope
import app.calls.CallPeer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

class ParticipantsCollector(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callFlows.participants.collect(ParticipantsEmitter(viewModel))
    }

    private class ParticipantsEmitter(private val viewModel: CallViewModel) :
        FlowCollector<List<CallPeer>>
    {
        override suspend fun emit(value: List<CallPeer>) {
            // getAndUpdate may run this block again if the state changes concurrently, so side
            // effects run once afterwards, based on the state that was replaced.
            val callId = viewModel.activeCallId
            val prev = viewModel.uiState.getAndUpdate { state ->
                val newPhase = if (value.isNotEmpty() && callId != null && state.phase != CallConnectionState.ENDED) {
                    CallConnectionState.CONNECTED
                } else {
                    state.phase
                }
                val newHasConnected =
                    state.hasConnected || newPhase == CallConnectionState.CONNECTED
                // Connection quality follows the first peer; with no peers, the previous quality
                // is kept.
                val newQuality = (value.firstOrNull())?.connectionQuality
                    ?: state.connectionQuality
                state.copy(
                    phase = newPhase,
                    hasConnected = newHasConnected,
                    peers = value,
                    connectionQuality = newQuality
                )
            }
            if (value.isNotEmpty() && callId != null && prev.phase != CallConnectionState.ENDED) {
                viewModel.reconnectJob?.cancel()
                viewModel.reconnectJob = null
                viewModel.pollJob?.cancel()
                viewModel.pollJob = null
                viewModel.timeoutJob?.cancel()
                viewModel.timeoutJob = null
                val phase = CallConnectionState.CONNECTED
                // markConnected runs only on the transition into CONNECTED, so later participant
                // updates on a connected call don't call it again.
                if (prev.phase != phase) {
                    viewModel.viewModelScope.launch { NextPhaseCoroutine(viewModel, callId).run() }
                }
                viewModel.sessionTracker.clear()
            }
        }
    }
}
