/*
 * Holds app-wide session state and reacts to it. From the session stream it derives whether
 * onboarding is needed and whether a session exists, and it also exposes network status. During
 * init it starts sync and realtime work if authRepository reports an active session, then launches
 * collectors on viewModelScope. These collectors register the push token for each non-null
 * session, turn accepted RINGING signals into navigation to an incoming-call route, and send auth
 * callbacks either into password-recovery state or to handleAuthCallback. recoveryRequired is
 * raised only by a recovery callback and lowered only by the two recovery methods.
 */
package app.solronix.navigation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.core.model.CallSignalKind
import app.solronix.core.model.User
import app.calls.LiveKitCallManager
import firebase.FirebaseSessionCoordinator
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.network.NetworkMonitor
import platform.AuthCallbackBus
import app.solronix.core.NavigationHub
import app.solronix.core.PushRegistrationScheduler
import app.preferences.OnboardingPreferences
import app.preferences.SettingsPreferences
import realtime.RealtimeCoordinator
import recovery.PasswordRecovery
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import signaling.CallSignalingCoordinator
import app.load.state.LoadState
import app.solronix.sync.SyncInitializer

class AppViewModel(
    @JvmField // GagaAppEffect reads these as fields
    internal val authRepository: ChatSyncSource,
    private val privacyApi: SupabaseRestApi,
    private val userRepository: ChatStreamSource,
    private val onboardingPreferences: OnboardingPreferences,
    settingsPreferences: SettingsPreferences,
    @JvmField
    internal val syncInitializer: SyncInitializer,
    @JvmField
    internal val realtimeCoordinator: RealtimeCoordinator,
    private val networkMonitor: NetworkMonitor,
    @JvmField
    internal val liveKitCallManager: LiveKitCallManager,
    @JvmField
    internal val callSignalingCoordinator: CallSignalingCoordinator,
    internal val pushTokenRegistrar: PushRegistrationScheduler,
    firebaseSessionCoordinator: FirebaseSessionCoordinator,
    @JvmField
    internal val applicationScope: CoroutineScope
) : ViewModel() {
    /**
     * These two fields record the last ring that passed every check in observeIncomingCalls. That
     * collector is the only code here that reads or writes them, and it uses them for the
     * repeat-ring window.
     */
    internal var lastCallId: String? = null
    internal var lastCallTimeMillis: Long = 0L

    @JvmField
    val sessions = authRepository.observeState()

    /**
     * A null session maps to null, and any other session follows that user's completion flag.
     * flatMapLatest drops the previous user's inner flow when the session changes. Because the
     * flow starts eagerly with null, null means signed out or not yet known, never false.
     */
    val needsOnboarding = authRepository.observeState().flatMapLatest { session ->
        if (session == null) {
            flowOf<Boolean?>(null)
        } else {
            val userId = session.userId
            // A user counts as having a profile only when markSent returns LoadState.Success with
            // a non-blank email. Any other state, a null user or a blank email counts as no
            // profile.
            val hasProfile: suspend () -> Boolean = {
                val user = (userRepository.markSent(userId) as? LoadState.Success<User>)?.data
                !user?.email.isNullOrBlank()
            }
            val markCompleted: suspend () -> Unit = {
                onboardingPreferences.complete(userId)
            }
            // transformLatest cancels a hasProfile check that is still suspended when a new
            // completion value arrives. When a profile is found, the flag is marked completed and
            // false is emitted right away.
            onboardingPreferences.observeCompleted(userId).transformLatest { completed ->
                if (completed) {
                    emit(false)
                } else if (hasProfile()) {
                    // A user that already has a profile skips onboarding
                    markCompleted()
                    emit(false)
                } else {
                    emit(true)
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val networkStatus = networkMonitor.observeStatus()

    private val recoveryRequired = MutableStateFlow(false)
    val recoveryRequiredFlow = recoveryRequired.asStateFlow()

    // Names AppScreen, MainActivity and SessionCollector use.
    val onboardingFlow = needsOnboarding
    val syncBootstrap get() = syncInitializer
    /** True while a session is stored; the app lock only guards a signed-in app. */
    val appState = sessions.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, sessions.value != null)

    /** Back online: queued sends and media uploads go out again when signed in. */
    fun onNetworkRestored() {
        if (sessions.value != null) syncInitializer.start()
    }

    fun dismissPasswordRecovery() {
        // This clears the pending token as well as the flag. completePasswordRecovery leaves
        // PasswordRecovery.pendingToken unchanged.
        PasswordRecovery.pendingToken.value = null
        recoveryRequired.value = false
    }

    fun completePasswordRecovery() {
        recoveryRequired.value = false
    }

    init {
        authRepository.currentState()
        viewModelScope.launch {
            authRepository.reset()
        }
        // This check runs once, at construction. Elsewhere in this class only onNetworkRestored
        // starts sync again, and nothing restarts realtime.
        if (authRepository.isActive()) {
            syncInitializer.start()
            realtimeCoordinator.start(applicationScope)
        }
        observePushToken()
        observeIncomingCalls()
        firebaseSessionCoordinator.start(authRepository.observeState(), settingsPreferences.shareLastSeen)
        observeAuthCallbacks()
    }

    private fun observePushToken() {
        viewModelScope.launch {
            // register is called on every non-null emission, including a switch from one session
            // to another.
            sessions.collect { session ->
                if (session != null) {
                    pushTokenRegistrar.register()
                }
            }
        }
    }

    private fun observeIncomingCalls() {
        viewModelScope.launch {
            // The cheap local checks come before the network validation, so rejected signals never
            // reach privacyApi.
            callSignalingCoordinator.incomingSignals.collect { signal ->
                if (signal.kind != CallSignalKind.RINGING) {
                    return@collect
                }
                val userId = sessions.value?.userId ?: return@collect
                // An empty target is accepted by any signed-in user. A non-empty target must match
                // this user's id.
                if (signal.target.isNotEmpty() && signal.target != userId) {
                    return@collect
                }
                if (signal.conversationId.isBlank() || signal.callId.isBlank()) {
                    return@collect
                }
                // Any exception during validation is treated as not allowed.
                val allowed = runCatching {
                    privacyApi.validateIncomingCall(signal.callId, signal.callerId)
                }.getOrDefault(false)
                if (!allowed) {
                    return@collect
                }
                // Ignore rings while a call is already in progress
                val state = liveKitCallManager.room?.state
                if (state == Room.State.CONNECTED || state == Room.State.CONNECTING ||
                    state == Room.State.RECONNECTING
                ) {
                    return@collect
                }
                // Drop repeated rings of the same call within 10 seconds
                val currentTimeMillis = System.currentTimeMillis()
                // For example, if call A is accepted at t=0, a repeat at t=9000 is dropped because
                // 9000 < 10000. A repeat at t=10000 is accepted and resets the timestamp. A
                // different callId always passes this check, and the fields update only after all
                // earlier checks succeed.
                if (signal.callId == lastCallId && currentTimeMillis - lastCallTimeMillis < 10000L) {
                    return@collect
                }
                lastCallId = signal.callId
                lastCallTimeMillis = currentTimeMillis
                val metadata = signal.metadata
                // Video is true only if the metadata parses as a JSON object whose "video"
                // primitive has the content "true", which matches both the string "true" and the
                // boolean true. Malformed metadata gives false.
                val video = if (metadata != null) {
                    runCatching {
                        Json.parseToJsonElement(metadata).jsonObject["video"]?.jsonPrimitive?.content == "true"
                    }.getOrDefault(false)
                } else {
                    false
                }
                // Uri.encode keeps characters like & or ? inside the ids from splitting the query,
                // for example giving call/incoming?conversationId=c1&callId=k9&video=false.
                val route = "call/incoming?conversationId=${Uri.encode(signal.conversationId)}" +
                    "&callId=${Uri.encode(signal.callId)}&video=$video"
                NavigationHub.navigate(route)
            }
        }
    }

    private fun observeAuthCallbacks() {
        viewModelScope.launch {
            AuthCallbackBus.callbacks.collect { callback ->
                if (callback == null) {
                    // null means no callback is pending.
                    return@collect
                }
                // The callback is consumed before it is acted on, including in the recovery
                // branch, which returns early.
                AuthCallbackBus.consume()
                // A recovery callback only stores its access token and raises the flag. It is
                // never passed to handleAuthCallback, so no session is set from it here.
                if (callback.type == "recovery") {
                    PasswordRecovery.pendingToken.value = callback.accessToken
                    recoveryRequired.value = true
                    return@collect
                }
                authRepository.handleAuthCallback(callback.accessToken, callback.refreshToken, callback.expiresIn)
            }
        }
    }
}
