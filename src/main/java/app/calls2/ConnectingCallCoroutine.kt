/*
 * Places an outgoing call as a suspend function object that takes a coroutine scope. It finds the
 * conversation's other member through peerOf, records the call on the server, rings the peer over
 * signaling, starts a ring timeout on the view model's scope, then joins the call room. All call
 * state lives on the given CallViewModel, and each step sets fields that later steps and the view
 * model read. Any failure other than cancellation ends the call as FAILED through finishCall.
 */
package app.calls2

import androidx.lifecycle.viewModelScope
import app.session.AuthSession
import app.solronix.core.model.CallSignalKind
import app.solronix.core.model.CallStatus
import app.solronix.core.model.ConversationMember
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Places the outgoing call ConnectingCallEffect starts: finds the peer of [conversationId], records
 * the call (createCall), rings the peer over call signals with the 45 s ring timeout, and joins the
 * call's room, where the peer appears once it accepts and joins.
 */
class ConnectingCallCoroutine(
    private val viewModel: CallViewModel,
    private val userId: String,
    private val isVideoCall: Boolean,
    private val conversationId: String,
    private val session: AuthSession,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // The catch block reads this flag so that it sends HANGUP only when the peer has already
        // been rung.
        var ringingSent = false
        try {
            // With no peer, the call ends at once as FAILED, before anything is created on the
            // server or signaled.
            val peer = vm.peerOf(conversationId, userId) ?: return vm.finishCall(CallStatus.FAILED, "This chat has no one to call.")
            vm.activeConversationId = conversationId
            vm.activePeerId = peer.userId
            vm.peerName = peer.displayName
            vm.uiState.update { it.copy(peerId = peer.userId, peerName = peer.displayName, peerAvatar = peer.avatarUrl) }
            val row = vm.repository.api.createCall(conversationId, peer.userId, if (isVideoCall) "video" else "audio")
            // The server's row must carry an "id"; getValue throws when it is absent, and the
            // generic catch turns that into a FAILED call.
            val callId = row.getValue("id").jsonPrimitive.content
            vm.activeCallId = callId
            vm.isOutgoing = true
            vm.sessionTracker += callId
            vm.uiState.update { it.copy(callId = callId, phase = CallConnectionState.OUTGOING_RINGING) }
            vm.signaling.send(peer.userId, CallSignalKind.RINGING, callId, conversationId, userId, "{\"video\":\"$isVideoCall\"}")
            ringingSent = true
            // The timeout runs on the view model's scope, not on this coroutine, so it keeps
            // running after invoke returns.
            vm.ringTimeoutJob = vm.viewModelScope.launch { StartRingTimeoutJob(vm)() }
            vm.callManager.prepareRoom()
            // By this point the peer has already been rung, so a failed join sends HANGUP and
            // disconnects before finishing. The display name falls back to "Nova User" when the
            // session has none.
            if (!vm.callManager.join(callId, userId, session.displayName ?: "Nova User", isVideoCall)) {
                vm.sendSignal(CallSignalKind.HANGUP)
                vm.callManager.disconnect()
                vm.finishCall(CallStatus.FAILED, vm.callManager.lastError ?: "Could not start the call.")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch, so a cancelled call is not
            // reported as a failure.
            throw e
        } catch (e: Exception) {
            if (ringingSent) vm.sendSignal(CallSignalKind.HANGUP)
            vm.callManager.disconnect()
            vm.finishCall(CallStatus.FAILED, "Could not start the call. Please try again.")
        }
    }
}

/** The other member of [conversationId], from the phone's chats, synced once if the chat isn't there yet. */
internal suspend fun CallViewModel.peerOf(conversationId: String, userId: String): ConversationMember? {
    // A chat missing from the cache triggers one refresh, then a wait of up to 10_000 ms for it to
    // appear; on timeout the result is null.
    val conversation = conversationFlow.friendFlow(conversationId).first()
        ?: conversationFlow.refreshConversations(true).let { withTimeoutOrNull(10_000) { conversationFlow.friendFlow(conversationId).filterNotNull().first() } }
    return conversation?.otherMember(userId)
}
