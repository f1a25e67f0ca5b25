/*
 * Collects incoming signaling for as long as the flow runs, and only applies signals that belong
 * to the current call. Those signals come from the current peer, are addressed to this user, and
 * are in the active conversation. An ACCEPT while this side is ringing out moves the call to
 * CONNECTING and starts a connection timeout. REJECT, BUSY and HANGUP release the call manager and
 * finish the call with the matching status.
 */
package app.calls2

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.CallStatus
import app.solronix.core.model.CallSignalKind as SignalingMessageType
import kotlinx.coroutines.flow.update

suspend fun CallViewModel.observeSignaling() {
    signaling.incomingSignals.collect { signal ->
        val myId = sessionRepository.session.value?.userId ?: return@collect
        if (signal.senderId == myId) return@collect
        val currentConvId = activeConversationId ?: return@collect
        if (signal.conversationId != currentConvId) return@collect
        if (signal.recipientId != myId) return@collect
        if (signal.senderId != uiState.value.peerId) return@collect

        when (signal.type) {
            SignalingMessageType.ACCEPT -> {
                // An ACCEPT in any other phase, such as a repeat after connecting has begun, is
                // ignored.
                if (uiState.value.phase == CallConnectionState.OUTGOING_RINGING) {
                    // The ringing timeout is cancelled and cleared so it cannot end a call that
                    // was just accepted.
                    outgoingTimeoutJob?.cancel()
                    outgoingTimeoutJob = null
                    ringtone.stop()
                    uiState.update { it.copy(phase = CallConnectionState.CONNECTING) }
                    // Any earlier connection timeout is cancelled before a new one is launched, so
                    // at most one runs.
                    connectionTimeoutJob?.cancel()
                    connectionTimeoutJob = null
                    // If the conversation id is null by now, no timeout is started and the phase
                    // stays CONNECTING.
                    val convId = activeConversationId ?: return@collect
                    connectionTimeoutJob = viewModelScope.launch(block = ConnectionTimeoutCoroutine(this, convId, null))
                }
            }
            SignalingMessageType.REJECT -> {
                // Each terminal signal releases the call manager before finishCall records the
                // status.
                callManager.release()
                finishCall(CallStatus.REJECTED, null)
            }
            SignalingMessageType.BUSY -> {
                callManager.release()
                finishCall(CallStatus.BUSY, null)
            }
            SignalingMessageType.HANGUP -> {
                callManager.release()
                finishCall(CallStatus.ENDED, null)
            }
            else -> {}
        }
    }
}
