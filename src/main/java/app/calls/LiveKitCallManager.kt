// Stand-in for the media-server call manager (its SDK isn't served here): holds the call state callers read and reset, and does no media.
package app.calls

import io.livekit.android.room.Room
import kotlinx.coroutines.flow.MutableStateFlow

class LiveKitCallManager {
    val connectionState = MutableStateFlow(CallConnectionState.IDLE)
    val callDurationSeconds = MutableStateFlow(0L)
    val participants = MutableStateFlow<List<CallPeer>>(emptyList())
    val isMuted = MutableStateFlow(false)
    val isSpeakerOn = MutableStateFlow(true)
    val isVideoEnabled = MutableStateFlow(false)
    /** The SDK's room; stays null, as no media server client is built here. */
    var room: Room? = null

    /** Would create the room; with no media SDK running there's nothing to create. */
    fun initialize() {}

    /** Leaves the call: with no media session, only the state goes back to ended. */
    fun disconnect() {
        connectionState.value = CallConnectionState.DISCONNECTED
    }
}
