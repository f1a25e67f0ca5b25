// Stand-in for the LiveKit SDK's Room (its WebRTC isn't served here): connect joins the room named by
// the token on the server at url (the backend stand-in's /rtc), then polls who else is in it and
// sends the local camera/microphone flags; no media flows. Its audio handler routes the call's audio while connected.
package io.livekit.android.room

import android.content.Context
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class Room(context: Context) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    @Volatile var state = State.DISCONNECTED
    val events = EventListenable<RoomEvent>()
    var localParticipant = LocalParticipant(null, null)
    @Volatile var remoteParticipants: Map<Participant.Identity, RemoteParticipant> = emptyMap()
    val audioSwitchHandler: AudioSwitchHandler? = AudioSwitchHandler(context)
    private var endpoint: String? = null
    private var poll: Job? = null

    suspend fun connect(url: String, token: String) {
        state = State.CONNECTING
        endpoint = url.trimEnd('/') + "/rtc?access_token=" + token
        try {
            val me = withContext(Dispatchers.IO) { exchange("join") }.getJSONObject("participant")
            localParticipant = LocalParticipant(Participant.Identity(me.getString("identity")), me.optString("name"))
        } catch (e: Exception) {
            state = State.DISCONNECTED
            events.events.emit(RoomEvent.FailedToConnect(this, e))
            throw e
        }
        state = State.CONNECTED
        audioSwitchHandler?.start()
        events.events.emit(RoomEvent.Connected(this))
        poll = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // Poll failures are swallowed, so the room never turns RECONNECTING or emits
                // Reconnecting or Disconnected on a lost server, as LiveKit does.
                runCatching { exchange("poll") }
                delay(500)
            }
        }
    }

    /** Sends the local flags, reads the others in the room and emits who joined or left. */
    private suspend fun exchange(action: String): JSONObject {
        val c = URL("$endpoint&action=$action").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(JSONObject().put("camera", localParticipant.isCameraEnabled()).put("microphone", localParticipant.isMicrophoneEnabled()).toString().toByteArray()) }
        if (c.responseCode != 200) error("room server answered ${c.responseCode}")
        val body = JSONObject(c.inputStream.bufferedReader().readText())
        if (action == "leave") return body
        val list = body.getJSONArray("participants")
        val now = LinkedHashMap<Participant.Identity, RemoteParticipant>()
        for (i in 0 until list.length()) {
            val p = list.getJSONObject(i)
            val id = Participant.Identity(p.getString("identity"))
            now[id] = RemoteParticipant(id, p.optString("name"), p.optBoolean("camera"), p.optBoolean("microphone"))
        }
        val before = remoteParticipants
        remoteParticipants = now
        if (state == State.CONNECTED || action == "join") {
            now.filterKeys { it !in before }.values.forEach { events.events.emit(RoomEvent.ParticipantConnected(this, it)) }
            before.filterKeys { it !in now }.values.forEach { events.events.emit(RoomEvent.ParticipantDisconnected(this, it)) }
            // Any camera or microphone flag change, on or off, raises one TrackMuted; LiveKit
            // raises TrackMuted or TrackUnmuted per track.
            if (now.any { (k, v) -> before[k]?.let { it.isCameraEnabled() != v.isCameraEnabled() || it.isMicrophoneEnabled() != v.isMicrophoneEnabled() } == true }) {
                events.events.tryEmit(RoomEvent.TrackMuted(this))
            }
        }
        return body
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        poll?.cancel()
        audioSwitchHandler?.stop()
        state = State.DISCONNECTED
        val leave = endpoint
        CoroutineScope(Dispatchers.IO).launch { runCatching { if (leave != null) exchange("leave") } }
        remoteParticipants = emptyMap()
        events.events.tryEmit(RoomEvent.Disconnected(this, null, DisconnectReason.CLIENT_INITIATED))
    }

    /**
     * Only disconnects; LiveKit's release also frees the room's resources, after which the room
     * must not be reused.
     */
    fun release() = disconnect()
}
