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
        /** The copy ConnectingCallEffect makes for a new call: [phase], [conversationId] and video set, the last call's id, peer, controls and peers cleared. */
        @JvmStatic
        fun copy(
            s: CallUiState, a0: Any?, a1: Any?, a2: Any?, phase: CallConnectionState, a4: Any?, a5: Any?, conversationId: String?, a7: Any?, a8: Any?, a9: Any?,
            isVideoCall: Boolean, a11: Boolean, a12: Boolean, isVideoEnabled: Boolean, a14: Long, a15: Boolean, a16: Boolean, a17: Boolean, peers: List<CallPeer>,
            a19: Any?, a20: Any?, a21: Any?, a22: Any?, mask: Int,
        ) = s.copy(
            phase = phase, error = null, activeCall = null, callId = null, conversationId = conversationId, peerId = null, peerName = null, peerAvatar = null,
            isVideoCall = isVideoCall, isMuted = false, isVideoEnabled = isVideoEnabled, elapsedSeconds = 0, callLaunched = false, hasConnected = false, peers = peers,
        )
    }
}
