/*
 * Runs as a coroutine body that, after 45 seconds, ends a still-ringing incoming call as missed.
 */
package app.calls2

import app.solronix.core.model.CallStatus
import kotlinx.coroutines.CoroutineScope

// Marks the call as missed if it is still ringing after 45 seconds.
internal class IncomingTimeoutCoroutine(
    private val viewModel: CallViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        kotlinx.coroutines.delay(45_000)
        // Only the phase is checked, so a call answered or ended meanwhile is left alone.
        if (viewModel.connectionState.value.phase == CallConnectionState.INCOMING_RINGING) {
            viewModel.incomingTimeoutJob = null
            viewModel.endCall(CallStatus.MISSED, null)
        }
    }
}
