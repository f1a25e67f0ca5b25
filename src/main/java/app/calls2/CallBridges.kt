package app.calls2

import app.calls.CallEndedInfo
import app.calls.LiveKitCallManager
import app.calls.PictureInPictureHelper
import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationMember
import androidx.compose.runtime.DisposableEffectResult
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import signaling.CallSignal
import app.solronix.ui2.SafeViewModel

// The names CallViewModel's call bodies use, over the call manager's and signals' own names.
internal val LiveKitCallManager.durationFlow get() = callDurationSeconds
internal val LiveKitCallManager.videoEnabled get() = isVideoEnabled
internal val LiveKitCallManager.speakerEnabled get() = isSpeakerOn
internal val LiveKitCallManager.microphoneEnabled get() = isMuted.map { !it }
internal fun LiveKitCallManager.release() = disconnect()
internal fun LiveKitCallManager.stop() = disconnect()

internal val LiveKitCallManager.callStatusEvents: Flow<CallEndedInfo> get() = callEnded

internal val CallSignal.senderId get() = callerId
internal val CallSignal.recipientId get() = target
internal val CallSignal.type get() = kind

// The names prepareIncomingCall reads: the chat by id, a member's avatar, and a caller's name in the chat.
internal fun app.friends.DefaultConversationRepository.observe(conversationId: String) = friendFlow(conversationId)
internal val ConversationMember.avatar get() = avatarUrl
internal fun Conversation.displayNameOf(userId: String) = findMember(userId)?.displayName?.takeIf { it.isNotBlank() } ?: title?.takeIf { it.isNotBlank() } ?: "Chat"

/** The connect timeout for the active call in [conversationId], for its peer at launch. */
internal fun ConnectionTimeoutCoroutine(viewModel: CallViewModel, conversationId: String, continuation: Nothing?): suspend CoroutineScope.() -> Unit {
    val peerId = viewModel.activePeerId.orEmpty()
    return { ConnectionTimeoutCoroutine(viewModel, peerId).run() }
}

/** Hands the completion cause of the audio sheet's hide to [handler] (its Function1 shape isn't a CompletionHandler). */
internal fun Job.invokeOnCompletion(handler: ChannelCompletionHandler) = invokeOnCompletion { handler(it) }

/** BufferViewJvm's write step, a library-internal lambda the minified build merged into ChannelCompletionHandler: [written] takes what [channel] writes of [buffer]. */
internal object ByteChannelWrites {
    fun a(written: Ref.IntRef, channel: WritableByteChannel, buffer: ByteBuffer) { written.element = channel.write(buffer) }
}

/** OkHttpConfig.config's chained step, a library-internal lambda the minified build merged into FutureHelper, through the public API: the earlier setup, then the new one. */
internal object OkHttpConfigSteps {
    fun d(previous: (OkHttpClient.Builder) -> Unit, block: (OkHttpClient.Builder) -> Unit, builder: OkHttpClient.Builder) {
        previous(builder)
        block(builder)
    }
}

/** What FutureHelper's picture-in-picture effect (kind 0) leaves behind: once the call screen's effect goes, leaving the app no longer enters picture-in-picture. */
class LocalPreviewDisposable : DisposableEffectResult {
    override fun dispose() { PictureInPictureHelper.seamlessResizeEnabled = false }
}

// CallActionFunction's removal of a safety contact runs as one of the safety screen's mutations.
internal fun SafeViewModel.launchBlock(block: suspend () -> Unit) = runMutation(block)
