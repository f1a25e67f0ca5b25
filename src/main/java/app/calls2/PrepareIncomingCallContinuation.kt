package app.calls2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CallViewModel.prepareIncomingCall(conversationId: String, callId: String, callerId: String) {
    // Waits at most 10 seconds for the conversation. On timeout, conversation is null.
    val conversation = withTimeoutOrNull(10_000) {
        conversationFlow.observe(conversationId).first()
    }
    // The result is discarded if activeCallId no longer equals callId after the wait.
    if (activeCallId != callId) return
    val caller = conversation?.findMember(callerId)
    val callerUserId = caller?.userId ?: callerId
    // A blank or missing name falls back to the conversation's name for callerId, or to a fixed
    // label when nothing loaded.
    val callerName = caller?.displayName?.takeIf { !it.isBlank() }
        ?: if (conversation != null) conversation.displayNameOf(callerId) else "Lumen User"
    val callerAvatar = caller?.avatar
    uiState.update {
        it.copy(peerId = callerUserId, peerName = callerName, peerAvatar = callerAvatar)
    }
}

/**
 * What IncomingCallCoroutine launches once the ring of [callId] in [conversationId] is on: the ring becomes the
 * active call (this side didn't place it), and the caller, the chat's other member to [userId], its peer.
 */
class PrepareIncomingCallContinuation(
    private val viewModel: CallViewModel,
    private val callId: String,
    private val userId: String,
    private val conversationId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.activeCallId = callId
        viewModel.activeConversationId = conversationId
        viewModel.isOutgoing = false
        val callerId = viewModel.peerOf(conversationId, userId)?.userId ?: return
        viewModel.activePeerId = callerId
        viewModel.prepareIncomingCall(conversationId, callId, callerId)
    }
}
