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
    val error: String? = null,

    // ── FSM state ──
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

    // ── Diagnostics ──
    val diagnostics: CallDiagnostics = CallDiagnostics(),
)
