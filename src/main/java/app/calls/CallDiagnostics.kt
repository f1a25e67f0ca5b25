/*
 * Immutable snapshot of a call's room, media options, peer and reconnect counts, link quality and
 * audio device, all with defaults.
 */
package app.calls

import io.livekit.android.room.participant.ConnectionQuality

data class CallDiagnostics(
    val roomName: String? = null,
    val isVideo: Boolean = false,
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val peerCount: Int = 0,
    val reconnectCount: Int = 0,
    val connectionQuality: ConnectionQuality = ConnectionQuality.UNKNOWN,
    val audioDeviceLabel: String? = null,
)
