package app.calls2

import app.solronix.core.model.CallStatus

// Marks the call as missed if it is still ringing after 45 seconds.
internal class IncomingTimeoutCoroutine(
    private val viewModel: CallViewModel,
) {
    suspend fun run() {
        kotlinx.coroutines.delay(45_000)
        // Rechecked after the wait, so a call that left INCOMING_RINGING meanwhile is not marked
        // missed.
        if (viewModel.connectionState.value.phase == CallConnectionState.INCOMING_RINGING) {
            viewModel.incomingTimeoutJob = null
            viewModel.endCall(CallStatus.MISSED, null)
        }
    }
}
