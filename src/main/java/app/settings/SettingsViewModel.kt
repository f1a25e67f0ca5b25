/*
 * Holds the settings screen's state and runs its actions for the signed-in user. One
 * MutableStateFlow, seeded from the auth state's current value, is exposed read-only as uiState
 * and under internal aliases. The collectors started in init and the profile load write into it.
 * The refresh, session and save actions each launch in viewModelScope, raise a busy flag and call
 * the repository or API. They then lower the flag and set or clear their own error field, and
 * completed account actions are announced on the events flow.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls.CallNotifier
import app.calls.CallSoundPlayer
import android.content.Context
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import app.solronix.core.network.rest.SupabaseRestApi
import app.preferences.SettingsPreferences
import app.update.UpdateChecker
import sound.SoundPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.settings.signOut as signOutNow

class SettingsViewModel(
    private val notificationManager: Context?,
    internal val authRepository: ChatSyncSource,
    internal val userRepository: ChatStreamSource,
    internal val settingsPreferences: SettingsPreferences,
    internal val messageSoundPlayer: SoundPlayer,
    private val callSoundPlayer: CallNotifier,
    internal val api: SupabaseRestApi,
    internal val updates: UpdateChecker,
) : ViewModel() {
    /**
     * Name, email and phone start as whatever the auth state holds at construction; a null auth
     * value leaves them null until a refresh or collector fills them.
     */
    internal val _uiState = MutableStateFlow(
        SettingsUiState(
            displayName = authRepository.observeState().value?.displayName,
            email = authRepository.observeState().value?.email,
            phone = authRepository.observeState().value?.phone,
        ),
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()
    // The same state under the names the settings files use.
    internal val stateFlow get() = _uiState
    internal val _state get() = _uiState
    internal val state get() = _uiState

    /**
     * Every job here runs in viewModelScope, so all collectors and the profile load are cancelled
     * when the view model is cleared. The profile load starts only if a user id is already known
     * at construction.
     */
    init {
        // Mirror the stored appearance and language into the state.
        viewModelScope.launch { ObservePreferencesCoroutine2(this@SettingsViewModel).collectPreferences() }
        viewModelScope.launch { SettingsStateCollector(this@SettingsViewModel).collect() }
        viewModelScope.launch { ObservePreferences15Collector(this@SettingsViewModel).run() }
        viewModelScope.launch { ObservePreferences16Collector(this@SettingsViewModel).run() }
        viewModelScope.launch { ObservePreferences17Collector(this@SettingsViewModel).run() }
        mirrorSwitches()
        // The signed-in user's cached profile follows into the summary (LoadProfileContinuation).
        authRepository.observeState().value?.userId?.let { viewModelScope.launch { loadProfile(it) } }
    }

    /** The app's context, as the cache jobs name it. */
    internal val notifications: Context get() = notificationManager!!

    /** The call-sound preview player the notification settings' ringtone and ringback previews play through. */
    internal val callSound by lazy { CallSoundPlayer(notifications) }

    /**
     * With no replay, events emitted while nothing collects are dropped; the one-slot buffer lets
     * emit return at once while that slot is free.
     */
    internal val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = eventChannel.asSharedFlow()

    /** ScreenAction kind 8's name for [refreshSettings]. */
    fun reload() = refreshSettings()

    /**
     * Marks the state refreshing and clears both error fields, then applies the result of
     * refreshMe.
     */
    fun refreshSettings() {
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true, error = null, profileError = null) }
            userRepository.refreshMe()
                .onFailure {
                    // The general error is always set on failure. profileError is added only when
                    // displayName, username and avatarUrl are all null, meaning no profile has
                    // loaded yet. With a displayName already shown, only the general error appears
                    // and the old fields stay.
                    _uiState.update { state ->
                        state.copy(
                            isRefreshing = false,
                            error = "Settings could not refresh. Changes are not saved until reconnected.",
                            profileError = if (state.displayName == null && state.username == null && state.avatarUrl == null) {
                                "Profile could not load. Check your connection and retry before editing."
                            } else null,
                        )
                    }
                }
                .onSuccess { user ->
                    _uiState.update {
                        // Profile fields take the server's values. Email and phone keep any
                        // current value and fall back to the auth state only when they are null.
                        it.copy(
                            displayName = user.displayName,
                            username = user.username,
                            bio = user.bio,
                            statusMessage = user.statusMessage,
                            website = user.website,
                            avatarUrl = user.avatarUrl,
                            email = it.email ?: authRepository.observeState().value?.email,
                            phone = it.phone ?: authRepository.observeState().value?.phone,
                            isRefreshing = false,
                            error = null,
                            profileError = null,
                        )
                    }
                }
        }
    }

    /**
     * Loads the account's sessions, using isLoadingSessions and sessionError rather than the
     * refresh fields.
     */
    fun refreshUpdates() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingSessions = true, error = null, sessionError = null) }
            runCatching { api.getAccountSessions() }
                .onSuccess { sessions ->
                    _uiState.update {
                        it.copy(sessions = sessions, isLoadingSessions = false, error = null, sessionError = null)
                    }
                }
                .onFailure {
                    // The previous session list stays in place; only the flag is lowered and
                    // sessionError set.
                    _uiState.update { state ->
                        state.copy(isLoadingSessions = false, error = null, sessionError = "Sessions could not load. Another device may show stale activity until refresh succeeds.")
                    }
                }
        }
    }

    fun updateSetting(id: String, value: String?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null, accountError = null) }
            api.respondToRequest(id, value)
                .onSuccess {
                    // The id goes out on the events flow before isSaving is lowered, and only on
                    // success.
                    eventChannel.emit(id)
                    _uiState.update { it.copy(isSaving = false, error = null, accountError = null) }
                }
                .onFailure {
                    _uiState.update { state ->
                        state.copy(isSaving = false, error = null, accountError = "Account action was not completed. No local state was changed.")
                    }
                }
        }
    }

    fun savePrivacy(key: String, stringValue: String?, boolValue: Boolean?) {
        // Calls arriving while the screen is loading or a save is in progress are dropped, not
        // queued.
        val state = _uiState.value; if (state.isLoading || state.isSaving) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            try {
                // The payload holds one key, using the string value when it is given and the
                // boolean otherwise, so savePrivacy(key, null, true) sends {key: true}.
                val payload = buildJsonObject { if (stringValue != null) put(key, stringValue) else put(key, boolValue!!) }
                settingsPreferences.savePrivacy(payload)
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the coroutine stop instead of reporting a failed
                // save.
                throw e
            } catch (_: Exception) {
                _uiState.update { it.copy(error = "Privacy was not saved. Check your connection and retry.") }
            } finally {
                // isSaving is lowered on every outcome, including cancellation, so the guard above
                // does not block later saves.
                _uiState.update { it.copy(isSaving = false) }
            }
        }
    }

    fun signOut() {
        // The extension is called through its import alias because a plain signOut() here would
        // resolve to this member and call itself.
        viewModelScope.launch { signOutNow() }
    }

    companion object {
        val cacheDirectoryNames = listOf("image_cache", "video_cache", "media", "coil_cache", "http_cache")
        val cacheDirs get() = cacheDirectoryNames
    }
}
