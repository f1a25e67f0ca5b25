// Stand-in for the LiveKit SDK's participants (its WebRTC isn't served here): identity, name and the
// camera/microphone flags; no media tracks.
package io.livekit.android.room.participant

open class Participant(val identity: Identity?, val name: String?) {
    data class Identity(val value: String)

    var isSpeaking = false
    var connectionQuality = ConnectionQuality.UNKNOWN
    protected var camera = false
    protected var microphone = false
    fun isCameraEnabled() = camera
    fun isMicrophoneEnabled() = microphone
}

class RemoteParticipant(identity: Identity, name: String?, camera: Boolean, microphone: Boolean) : Participant(identity, name) {
    init { this.camera = camera; this.microphone = microphone }
}

class LocalParticipant(identity: Identity?, name: String?) : Participant(identity, name) {
    suspend fun setCameraEnabled(enabled: Boolean): Boolean { camera = enabled; return true }
    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean { microphone = enabled; return true }
}
