/*
 * Mirrors the call's connection-state flow into the UI state. isConnected becomes true only for
 * CONNECTED, and any other state sets it to false. Each emission updates the state atomically, and
 * collect suspends while the flow emits.
 */
package app.calls2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ConnectionStateCollector(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callFlows.connectionState.collect(ConnectionStateEmitter(viewModel))
    }

    private class ConnectionStateEmitter(private val viewModel: CallViewModel) :
        FlowCollector<app.calls.CallConnectionState>
    {
        override suspend fun emit(value: app.calls.CallConnectionState) {
            viewModel.uiState.update { state ->
                state.copy(
                    isConnected = value == app.calls.CallConnectionState.CONNECTED
                )
            }
        }
    }
}
