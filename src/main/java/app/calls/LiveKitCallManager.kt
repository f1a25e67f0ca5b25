package app.calls

import android.content.Context
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.Logger
import com.twilio.audioswitch.AudioDevice
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import supabase.config.SupabaseConfig

/** The call's media room: joins the room named by the call id with a token from the backend and mirrors its state. */
class LiveKitCallManager(
    private val context: Context,
    private val api: SupabaseRestApi,
    private val config: SupabaseConfig,
    @JvmField val logger: Logger,
) {
    val connectionState = MutableStateFlow(CallConnectionState.IDLE)
    val callDurationSeconds = MutableStateFlow(0L)
    val elapsedSeconds get() = callDurationSeconds
    val participants = MutableStateFlow<List<CallPeer>>(emptyList())
    val isMuted = MutableStateFlow(false)
    val isSpeakerOn = MutableStateFlow(true)
    val isVideoEnabled = MutableStateFlow(false)
    /** Whether the local microphone and camera are on. */
    val microphone = MediaSwitch(true)
    val camera = MediaSwitch(false)
    val diagnostics = MutableStateFlow(CallDiagnostics())
    /** The room's audio outputs, the one in use, and a warning while none can be used. */
    val audioDevices = MutableStateFlow<List<AudioDeviceInfo>>(emptyList())
    val activeAudioDevice = MutableStateFlow<AudioDeviceInfo?>(null)
    val audioWarning = MutableStateFlow<String?>(null)
    val callEnded = MutableSharedFlow<CallEndedInfo>(extraBufferCapacity = 8)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var room: Room? = null
    var lastError: String? = null
    var reconnectCount = 0
    var isClosing = false
    /** The running call's duration ticker. */
    var timer: Job? = null
    private val jobs = ArrayList<Job>()

    fun initialize() {}

    /** A fresh room for the next call. */
    fun prepareRoom(): Room {
        room?.let { releaseRoom() }
        return LiveKit.create(context).also { room = it }
    }

    /** Joins the call's room [callId] as [userId]; false (with [lastError]) when it fails. */
    suspend fun join(callId: String, userId: String, displayName: String, includeVideo: Boolean): Boolean {
        val room = room ?: prepareRoom()
        isClosing = false
        lastError = null
        connectionState.value = CallConnectionState.CONNECTING
        diagnostics.value = CallDiagnostics(roomName = callId, isVideo = includeVideo)
        jobs += scope.launch { RoomObserver(this@LiveKitCallManager, room).observe() }
        return try {
            room.connect(config.url, api.getLiveKitToken(callId, userId, displayName))
            // The call starts with the microphone on unless muted (MicrophoneEnabler) and, for a video call, the camera on (CameraEnabler).
            val local = room.localParticipant
            if (isMuted.value) setMuted(false) else if (MicrophoneEnabler(local).enable()) microphone.flow.value = true
            if (!includeVideo) setVideoEnabled(false) else if (CameraEnabler(local).enable()) { camera.flow.value = true; isVideoEnabled.value = true }
            updateRoom(room, includeVideo)
            room.audioSwitchHandler?.let { updateAudioDevices(it.availableAudioDevices, it.selectedAudioDevice) }
            timer = scope.launch { StartTimerCoroutine(this@LiveKitCallManager)(this) }.also { jobs += it }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            lastError = e.message
            false
        }
    }

    /** Turns the microphone on when [enabled], off otherwise (SetMicrophoneEnabledCoroutine); false when the room refused. */
    suspend fun setMuted(enabled: Boolean): Boolean {
        val ok = room?.localParticipant?.let { SetMicrophoneEnabledCoroutine(it, enabled)(scope) } ?: false
        if (ok) { microphone.flow.value = enabled; isMuted.value = !enabled }
        return ok
    }

    /** Turns the camera on or off (SetCameraEnabledCoroutine); false when the room refused. */
    suspend fun setVideoEnabled(enabled: Boolean): Boolean {
        val ok = room?.localParticipant?.let { SetCameraEnabledCoroutine(it, enabled)(scope) } ?: false
        if (ok) { camera.flow.value = enabled; isVideoEnabled.value = enabled }
        return ok
    }

    fun updateRoom(room: Room, isVideo: Boolean) {
        diagnostics.value = diagnostics.value.copy(isVideo = isVideo)
        publishDiagnostics()
    }

    /** The room's peers and counts, as the call screen shows them; an emptied room ends the call unless a peer comes back. */
    fun publishDiagnostics() {
        val room = room ?: return
        val peers = room.remoteParticipants.values.map {
            CallPeer(it.identity?.value.orEmpty(), it.name.orEmpty(), it.isSpeaking, it.isCameraEnabled(), it.isMicrophoneEnabled(), it.connectionQuality, it.isCameraEnabled())
        }
        if (peers.isEmpty() && participants.value.isNotEmpty()) jobs += scope.launch { PeerLeftCheck(this@LiveKitCallManager).check() }
        participants.value = peers
        diagnostics.value = diagnostics.value.copy(peerCount = peers.size, reconnectCount = reconnectCount)
    }

    fun updateAudioDevices(devices: List<AudioDevice>, selected: AudioDevice?) {
        audioDevices.value = devices.map(::toAudioDeviceInfo)
        activeAudioDevice.value = selected?.let(::toAudioDeviceInfo)
        audioWarning.value = if (devices.isEmpty()) "No audio output is available." else null
    }

    fun cancelJobs() {
        jobs.toList().forEach { it.cancel() }
        jobs.clear()
    }

    fun releaseRoom() {
        isClosing = true
        room?.release()
        room = null
        participants.value = emptyList()
        callDurationSeconds.value = 0L
    }

    /** Leaves the call. */
    fun disconnect() {
        cancelJobs()
        releaseRoom()
        connectionState.value = CallConnectionState.DISCONNECTED
    }

    companion object {
        /** The call screen's entry for [device]: its name (id and label) and its kind of route. */
        fun toAudioDeviceInfo(device: AudioDevice) = AudioDeviceInfo(device.name, device.name, when (device) {
            is AudioDevice.Speakerphone -> CallStatus2.SPEAKER
            is AudioDevice.Earpiece -> CallStatus2.EARPIECE
            is AudioDevice.BluetoothHeadset -> CallStatus2.BLUETOOTH
            is AudioDevice.WiredHeadset -> CallStatus2.WIRED_HEADSET
        })
    }
}

class MediaSwitch(on: Boolean) {
    val flow = MutableStateFlow(on)
}
