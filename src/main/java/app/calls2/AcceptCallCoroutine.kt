/*
 * Accepts an incoming call: prepares the room, marks the call as accepting and sends ACCEPT before
 * joining, then either flags the call as launched or disconnects and finishes it as FAILED.
 */
package app.calls2

import app.solronix.core.model.CallSignalKind
import app.solronix.core.model.CallStatus
import app.session.AuthSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun CallViewModel.acceptCallCoroutine(callId: String, session: AuthSession) {
    try {
        callManager.prepareRoom()
        signaling.markAccepting(callId)
        sendSignal(CallSignalKind.ACCEPT)

        val ok = callManager.join(
            callId = callId,
            userId = session.userId,
            displayName = session.displayName ?: "Nova User",
            includeVideo = _uiState.value.isVideoCall,
        )

        if (ok) {
            _uiState.update {
                // A successful join still copies lastError into mediaNotice so the UI can show it.
                it.copy(callLaunched = true, mediaNotice = callManager.lastError)
            }
        } else {
            callManager.disconnect()
            finishCall(CallStatus.FAILED, callManager.lastError ?: "Could not join the call.")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a failed join.
        throw e
    } catch (e: Exception) {
        callManager.disconnect()
        finishCall(CallStatus.FAILED, "Could not join the call. Please try again.")
    }
}
