package app.calls2

import app.calls.CallEndedInfo
import app.calls.LiveKitCallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import signaling.CallSignal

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

/** The connect timeout for the active call in [conversationId], for its peer at launch. */
internal fun ConnectionTimeoutCoroutine(viewModel: CallViewModel, conversationId: String, continuation: Nothing?): suspend CoroutineScope.() -> Unit {
    val peerId = viewModel.activePeerId.orEmpty()
    return { ConnectionTimeoutCoroutine(viewModel, peerId).run() }
}
