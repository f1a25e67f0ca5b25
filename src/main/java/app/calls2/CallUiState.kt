package app.calls2

import app.calls.AudioDeviceInfo
import app.calls.CallDiagnostics
import app.calls.CallPeer
import app.solronix.core.model.CallSession

/**
 * Complete UI state of the calls feature.
 *
 * Holds the call history, the connection phase, peer info,
 * quality metrics, audio device info and diagnostics.
 */
data class CallUiState(
    // ── History ──
    val history: List<CallSession> = emptyList(),
    val isLoading: Boolean = true,
    val mediaNotice: String? = null,
    @JvmField
    val error: String? = null,

    // ── FSM state ──
    @JvmField
    val phase: CallConnectionState = CallConnectionState.IDLE,

    // ── Active call info ──
    val activeCall: CallSession? = null,
    val callId: String? = null,
    val conversationId: String? = null,
    val peerId: String? = null,
    val peerName: String? = null,
    val peerAvatar: String? = null,
    val isVideoCall: Boolean = false,

    // ── Control state ──
    val isMuted: Boolean = false,
    val isSpeakerOn: Boolean = false,
    val isVideoEnabled: Boolean = false,
    val elapsedSeconds: Long = 0,
    val callLaunched: Boolean = false,
    val callingReady: Boolean = false,

    // ── Connection state ──
    val hasConnected: Boolean = false,
    val isConnected: Boolean = false,

    // ── Real-time data ──
    val peers: List<CallPeer> = emptyList(),
    val connectionQuality: io.livekit.android.room.participant.ConnectionQuality = io.livekit.android.room.participant.ConnectionQuality.UNKNOWN,

    // ── Audio routing ──
    val audioDevices: List<AudioDeviceInfo> = emptyList(),
    val currentAudioDevice: AudioDeviceInfo? = null,
    val activeAudioDevice: AudioDeviceInfo? = null,
    val audioWarning: String? = null,

    // ── Diagnostics ──
    val diagnostics: CallDiagnostics = CallDiagnostics(),
) {
    /** The phase under the name the call screen's Java pieces read. */
    @JvmField
    val connectionState = phase

    companion object {
        /** The data class's copy as the call screen's Java pieces make it: a clear bit k of [mask] sets field k (history is 0) from the argument before it. */
        @JvmStatic
        fun copy(
            s: CallUiState, a0: Any?, a1: Any?, error: String?, phase: CallConnectionState, activeCall: CallSession?, callId: String?, conversationId: String?, peerId: String?, peerName: String?, peerAvatar: String?,
            isVideoCall: Boolean, isMuted: Boolean, isSpeakerOn: Boolean, isVideoEnabled: Boolean, elapsedSeconds: Long, callLaunched: Boolean, callingReady: Boolean, hasConnected: Boolean, peers: List<CallPeer>?,
            a19: Any?, a20: Any?, a21: Any?, a22: Any?, mask: Int,
        ): CallUiState {
            fun <T> set(bit: Int, value: T, old: T) = if (mask and (1 shl bit) == 0) value else old
            return s.copy(
                error = set(3, error, s.error), phase = set(4, phase, s.phase), activeCall = set(5, activeCall, s.activeCall), callId = set(6, callId, s.callId),
                conversationId = set(7, conversationId, s.conversationId), peerId = set(8, peerId, s.peerId), peerName = set(9, peerName, s.peerName),
                peerAvatar = set(10, peerAvatar, s.peerAvatar), isVideoCall = set(11, isVideoCall, s.isVideoCall), isMuted = set(12, isMuted, s.isMuted),
                isSpeakerOn = set(13, isSpeakerOn, s.isSpeakerOn), isVideoEnabled = set(14, isVideoEnabled, s.isVideoEnabled),
                elapsedSeconds = set(15, elapsedSeconds, s.elapsedSeconds), callLaunched = set(16, callLaunched, s.callLaunched),
                callingReady = set(17, callingReady, s.callingReady), hasConnected = set(18, hasConnected, s.hasConnected), peers = set(19, peers, s.peers) ?: emptyList(),
            )
        }
    }
}
