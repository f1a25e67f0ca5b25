/*
 * One call participant's identity, name, speaking and camera/mic flags, link quality, and video
 * readiness.
 */
package app.calls

import io.livekit.android.room.participant.ConnectionQuality

data class CallPeer(
    val identity: String,
    val name: String,
    val isSpeaking: Boolean,
    val isCameraEnabled: Boolean,
    val isMicrophoneEnabled: Boolean,
    val connectionQuality: ConnectionQuality,
    val videoTrackReady: Boolean,
)
