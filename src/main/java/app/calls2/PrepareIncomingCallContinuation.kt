package app.calls2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CallViewModel.prepareIncomingCall(conversationId: String, callId: String, callerId: String) {
    // Waits at most 10 seconds for the conversation. On timeout, conversation is null.
    val conversation = withTimeoutOrNull(10_000) {
        conversationFlow.observe(conversationId).first()
    }
    // The result is discarded if activeConversationId no longer equals callId after the wait.
    if (activeConversationId != callId) return
    val caller = conversation?.findMember(callerId)
    val callerUserId = caller?.userId
    // A blank or missing name falls back to the conversation's name for callerId, or to a fixed
    // label when nothing loaded.
    val callerName = caller?.displayName?.takeIf { !it.isBlank() }
        ?: if (conversation != null) conversation.displayNameOf(callerId) else "Lumen User"
    val callerAvatar = caller?.avatar
    uiState.update {
        it.copy(peerId = callerUserId, peerName = callerName, peerAvatar = callerAvatar)
    }
}
