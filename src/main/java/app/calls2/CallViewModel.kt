package app.calls2

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls.CallNotifier
import app.calls.LiveKitCallManager
import app.friends.sendCallEvent
import app.solronix.feature.calls.call.ActiveCallService
import app.solronix.core.model.CallSignalKind
import app.solronix.core.model.CallStatus
import call.CallRinger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import repository.DefaultAccountRepository
import repository.DefaultConversationRepository
import repository.DefaultSyncRepository
import signaling.CallSignalingCoordinator

/** The calls screen's view model (c5.b1): call history, one outgoing or incoming call, its signals and media. */
class CallViewModel(
    @JvmField val repository: DefaultSyncRepository,
    @JvmField val authRepository: DefaultAccountRepository,
    @JvmField val conversationFlow: DefaultConversationRepository,
    @JvmField val callManager: LiveKitCallManager,
    @JvmField val signaling: CallSignalingCoordinator,
    @JvmField val callNotifier: CallNotifier,
    @JvmField val ringtone: CallRinger,
) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(CallUiState())
    @JvmField val state = uiState
    @JvmField val soundPlayer = ringtone
    @JvmField val sessionFlow = authRepository
    @JvmField var peerName: String? = null
    @JvmField var job: Job? = null
    @JvmField var timeoutJob: Job? = null
    val mutex = Mutex()
    // The call's duration ticker runs in the call manager while its room is joined.
    var timerJob: Job?
        get() = callManager.timer
        set(value) { callManager.timer = value }
    var ringTimeoutJob: Job? = null
    var connectionTimeoutJob: Job? = null
    var incomingTimeoutJob: Job?
        get() = timeoutJob
        set(value) { timeoutJob = value }
    var reconnectJob: Job? = null
    var pollJob: Job? = null
    var activeCallId: String? = null
    var activeConversationId: String? = null
    var activePeerId: String? = null
    /** Whether this side placed the active call (it reports the call's end). */
    var isOutgoing = false
    // Call ids seen while connecting; cleared once the call connects.
    val sessionTracker = HashSet<String>()

    // Other names the call bodies use for the same members.
    val _uiState get() = uiState
    val connectionState get() = uiState
    val callRepository get() = repository
    val sessionRepository get() = authRepository
    val liveKit get() = callManager
    val callEngine get() = callManager
    val callFlows get() = callManager
    var outgoingTimeoutJob: Job?
        get() = ringTimeoutJob
        set(value) { ringTimeoutJob = value }

    init {
        viewModelScope.launch { observeSignaling() }
        viewModelScope.launch { observeCallStatusCoroutine() }
        viewModelScope.launch { observeCallManagerCoroutine() }
        viewModelScope.launch { ParticipantsCollector(this@CallViewModel).collect() }
        viewModelScope.launch { ConnectionStateCollector(this@CallViewModel).collect() }
        viewModelScope.launch { ReconnectingCollector(this@CallViewModel).collect() }
        viewModelScope.launch { ConnectionQualityCollector(this@CallViewModel).collect() }
        viewModelScope.launch { ScreenShareCollector(this@CallViewModel).collect() }
        viewModelScope.launch { repository.observeHistory().collect { h -> uiState.update { it.copy(history = h) } } }
        viewModelScope.launch { callManager.diagnostics.collect { d -> uiState.update { it.copy(diagnostics = d) } } }
        viewModelScope.launch {
            combine(callManager.audioDevices, callManager.activeAudioDevice, callManager.audioWarning) { devices, active, warning ->
                uiState.update { it.copy(audioDevices = devices, activeAudioDevice = active, audioWarning = warning) }
            }.collect {}
        }
        // The call service runs while the call is connected.
        viewModelScope.launch {
            uiState.map { it.phase == CallConnectionState.CONNECTED || it.phase == CallConnectionState.RECONNECTING }
                .distinctUntilChanged().drop(1).collect(::runCallService)
        }
    }

    /** Permissions are in: the call screen may place the call. */
    fun startCall() = uiState.update { it.copy(callingReady = true) }

    fun onPermissionsGranted() = startCall()

    /** Back to no call, keeping the history, which syncs again (the history menu's Refresh). */
    fun resetCallState() {
        uiState.update { CallUiState(history = it.history, isLoading = it.isLoading) }
        refreshHistory()
    }

    fun refreshHistory() {
        viewModelScope.launch { runCatching { repository.endCall() } }
    }

    /** Sends [kind] for the active call to its peer. */
    fun sendSignal(kind: CallSignalKind) {
        val s = uiState.value
        val me = authRepository.observeState().value?.userId ?: return
        val peer = s.peerId ?: return
        viewModelScope.launch { signaling.send(peer, kind, s.callId.orEmpty(), s.conversationId.orEmpty(), me) }
    }

    /** Ends the call: stops its jobs and the ring, and shows [error] if any; the side that placed it reports its end. */
    fun finishCall(status: CallStatus, error: String?) {
        activeCallId?.let { if (isOutgoing) reportEnd(it, status, uiState.value) }
        listOf(timerJob, ringTimeoutJob, connectionTimeoutJob, timeoutJob, reconnectJob, pollJob).forEach { it?.cancel() }
        timerJob = null; ringTimeoutJob = null; connectionTimeoutJob = null; timeoutJob = null; reconnectJob = null; pollJob = null
        ringtone.stop()
        activeCallId = null
        uiState.update { it.copy(phase = if (status == CallStatus.FAILED) CallConnectionState.FAILED else CallConnectionState.ENDED, error = error) }
    }

    fun endCall(status: CallStatus, error: String?) = finishCall(status, error)

    /**
     * The placed call [callId] ended with [status]: its row on the server ends, and its event goes in the chat as the text
     * the chat's call card reads ("Voice call • 1:05", "Missed video call" ...). Run in the call manager's scope, so it
     * outlives the call screen.
     */
    private fun reportEnd(callId: String, status: CallStatus, s: CallUiState) {
        val me = authRepository.observeState().value?.userId ?: return
        val duration = s.elapsedSeconds.takeIf { s.hasConnected }
        val kind = if (s.isVideoCall) "video call" else "voice call"
        val text = when {
            duration != null -> kind.replaceFirstChar { it.uppercase() } + " • %d:%02d".format(duration / 60, duration % 60)
            status == CallStatus.ENDED -> "Cancelled $kind"
            status == CallStatus.REJECTED -> "Declined $kind"
            else -> status.name.lowercase().replaceFirstChar { it.uppercase() } + " " + kind
        }
        callManager.scope.launch {
            runCatching { repository.updateCallStatus(callId, status, duration) }
            s.conversationId?.let { runCatching { repository.messageRepository.sendCallEvent(it, me, text) } }
        }
    }

    /** Starts the call service for the connected call, with what it needs to hang up; stops it once the call is over. */
    private fun runCallService(connected: Boolean) {
        val context = callNotifier.context
        val intent = Intent(context, ActiveCallService::class.java)
        if (!connected) {
            context.stopService(intent)
            return
        }
        val s = uiState.value
        intent.putExtra(ActiveCallService.EXTRA_CALL_ID, s.callId).putExtra(ActiveCallService.EXTRA_CONVERSATION_ID, s.conversationId)
            .putExtra(ActiveCallService.EXTRA_PEER_ID, s.peerId).putExtra(ActiveCallService.EXTRA_PEER_NAME, s.peerName)
            .putExtra(ActiveCallService.EXTRA_USER_ID, authRepository.observeState().value?.userId)
        context.startService(intent)
    }

    fun setStatus(status: CallStatus, error: String?) = finishCall(status, error)

    /** Answers the ringing call: joins its room (acceptCallCoroutine). */
    fun answer() {
        val session = authRepository.observeState().value ?: return
        val callId = activeCallId ?: return
        incomingTimeoutJob?.cancel()
        ringtone.stop()
        uiState.update { it.copy(phase = CallConnectionState.CONNECTING) }
        viewModelScope.launch { acceptCallCoroutine(callId, session) }
    }

    /** The user ends the call: the peer is told and the room left. */
    fun hangUp() {
        sendSignal(CallSignalKind.HANGUP)
        callManager.disconnect()
        finishCall(CallStatus.ENDED, null)
    }

    /** An outgoing call nobody answered: hang up and show [message]. */
    fun showError(message: String) {
        sendSignal(CallSignalKind.HANGUP)
        finishCall(CallStatus.MISSED, message)
    }
}
