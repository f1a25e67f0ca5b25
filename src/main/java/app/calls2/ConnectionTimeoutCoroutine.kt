package app.calls2

import app.solronix.core.model.CallSignalKind
import app.solronix.core.model.CallStatus

// Fails the call if it is still connecting to the same peer after 45 seconds.
internal class ConnectionTimeoutCoroutine(
    private val viewModel: CallViewModel,
    private val peerId: String,
) {
    suspend fun run() {
        kotlinx.coroutines.delay(45_000)
        // Rechecked after the wait, so a call that connected or switched to another peer meanwhile
        // is left untouched.
        if (viewModel.activePeerId == peerId && viewModel.connectionState.value.phase == CallConnectionState.CONNECTING) {
            viewModel.connectionTimeoutJob = null
            // The peer is sent the hangup before the engine stops.
            viewModel.sendSignal(CallSignalKind.HANGUP)
            viewModel.callEngine.stop()
            viewModel.endCall(CallStatus.FAILED, "The other person could not connect. Please try again.")
        }
    }
}
