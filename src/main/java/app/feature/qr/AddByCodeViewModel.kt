/*
 * Turns typed, pasted or scanned input into a user profile and keeps that user's friendship state
 * in one observable state object. Input edits reset the state, lookup checks the text as either a
 * direct id or a username, and runLookup fetches the profile, refreshes the friends data and
 * publishes FOUND, NOT_FOUND or ERROR. Two collectors started in init keep that state consistent:
 * one resets everything when the signed-in user id changes, and the other re-derives the friend
 * and request flags for the shown result whenever the three friends flows emit. Friendship actions
 * and opening a chat set isSending, which blocks input edits and new lookups while it stays set.
 */
package app.feature.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import app.friends.FriendsRepository
import app.friends.WalletDataSource
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User

class AddByCodeViewModel(
    private val userRepository: ChatStreamSource,
    internal val friendsRepository: WalletDataSource,
    internal val conversationRepository: FriendsRepository,
    private val authRepository: ChatSyncSource,
) : ViewModel() {

    /**
     * All writes go through update, which applies each change atomically, so the collectors and
     * launched jobs do not overwrite one another's fields.
     */
    internal val uiState = MutableStateFlow(AddByCodeUiState())
    val state: StateFlow<AddByCodeUiState> = uiState.asStateFlow()

    /**
     * Holds the newest lookup so that a later lookup, an input edit or an account change can
     * cancel it before its result is written.
     */
    private var lookupJob: Job? = null
    private var friendshipJob: Job? = null

    init {
        // Start over whenever the signed-in account changes.
        viewModelScope.launch {
            // distinctUntilChanged makes the reset run only when the user id really changes, not
            // on every emission of the auth state.
            authRepository.observeState()
                .map { it?.userId }
                .distinctUntilChanged()
                .collect {
                    // Both jobs are cancelled before the reset so work started under the previous
                    // account cannot write into the fresh state.
                    lookupJob?.cancel()
                    friendshipJob?.cancel()
                    uiState.value = AddByCodeUiState()
                }
        }
        viewModelScope.launch {
            // combine waits until all three flows have emitted once, then re-runs on any change;
            // the values are taken as friends, incoming requests and outgoing requests, in that
            // order.
            combine(
                friendsRepository.pendingFlow(),
                friendsRepository.transactionsFlow(),
                friendsRepository.balanceFlow(),
                ::Triple,
            ).collect { (friends, incomingRequests, outgoingRequests) ->
                uiState.update { state ->
                    val currentUserId = currentUserId()
                    // With no result shown, resultId is null, so every match below is made against
                    // null.
                    val resultId = state.result?.id
                    // Only a request from the signed-in user to the shown user counts as outgoing;
                    // incoming matches the reverse pair.
                    val outgoing = outgoingRequests.firstOrNull {
                        it.fromUserId == currentUserId && it.toUserId == resultId
                    }
                    val isFriend = friends.any { it.user.id == resultId }
                    val incoming = incomingRequests.firstOrNull {
                        it.toUserId == currentUserId && it.fromUserId == resultId
                    }
                    state.copy(
                        isFriend = isFriend,
                        requestSent = outgoing != null,
                        outgoingRequest = outgoing,
                        incomingRequest = incoming,
                    )
                }
            }
        }
    }

    /**
     * Reads the current auth snapshot and gives an empty string when signed out, which lookup and
     * changeFriendship treat as not signed in.
     */
    fun currentUserId(): String = authRepository.observeState().value?.userId.orEmpty()

    /**
     * Ignored while an action runs so the shown user cannot change under it; otherwise any edit
     * drops the old result, its flags and any error, and caps the input at 2,048 characters.
     */
    fun onInputChanged(value: String) {
        if (uiState.value.isSending) return
        lookupJob?.cancel()
        uiState.update {
            it.copy(
                input = value.take(2_048),
                status = SearchStatus.IDLE,
                result = null,
                isFriend = false,
                requestSent = false,
                outgoingRequest = null,
                incomingRequest = null,
                error = null,
            )
        }
    }

    /**
     * Also clears isSending, so a failure re-enables the controls.
     */
    fun showError(message: String) {
        uiState.update { it.copy(status = SearchStatus.ERROR, isSending = false, error = message) }
    }

    /**
     * The sign-in check comes first so a signed-out user gets a message even while busy.
     */
    fun lookup() {
        val currentUserId = currentUserId()
        if (currentUserId.isBlank()) {
            showError("Sign in to find friends.")
            return
        }
        if (uiState.value.isSending) return
        val input = uiState.value.input.trim()
        // A null here means no id was recognised in the input.
        val directId = ProfileLinks.parseId(input)
        // A username taken from a scanned code, else the raw input when it looks like one.
        val probableUsername = input.trim()
            .takeIf { it.isNotEmpty() && it.length <= 2_048 }
            ?.let { ProfileLinks.usernamePattern.matchEntire(it) }
            ?.groupValues
            ?.getOrNull(1)
            ?: input.takeIf {
                // For example "john.doe" passes as a username, while "a" is too short and "x y"
                // fails because of the space.
                it.length in 2..32 && it.matches(Regex("[A-Za-z0-9_.]+"))
            }
        // When neither form matches, the error is shown without any network call.
        if (directId == null && probableUsername == null) {
            uiState.update {
                it.copy(
                    status = SearchStatus.ERROR,
                    error = "This is not a GaGa profile code. Scan a GaGa QR, enter a valid user ID or @username.",
                )
            }
            return
        }
        lookupJob?.cancel()
        // The account id is passed in so runLookup can drop its result if the account changes
        // while it waits.
        lookupJob = viewModelScope.launch { runLookup(directId, probableUsername, currentUserId) }
    }

    private suspend fun runLookup(
        directId: String?,
        probableUsername: String?,
        lookupUserId: String,
    ) {
        try {
            // SEARCHING clears the previous result and error.
            uiState.update { it.copy(status = SearchStatus.SEARCHING, result = null, error = null) }
            val user = if (directId != null) {
                // A Failure shows the mapped message and stops; Loading gives a null user, which
                // ends as NOT_FOUND.
                when (val profile = userRepository.markSent(directId)) {
                    is LoadState.Success -> profile.data
                    is LoadState.Failure -> {
                        showError(ErrorMapper.toMessage(profile.error)); return
                    }
                    LoadState.Loading -> null
                }
            } else {
                // The search may return several profiles; only one whose username equals the query
                // ignoring case is taken, so "Alice" matches "alice" but a result named "alicia"
                // does not.
                when (val profiles = userRepository.loadHistory(probableUsername.orEmpty())) {
                    is LoadState.Success -> {
                        profiles.data.firstOrNull {
                            it.username?.equals(probableUsername, ignoreCase = true) == true
                        }
                    }
                    is LoadState.Failure -> {
                        showError(ErrorMapper.toMessage(profiles.error)); return
                    }
                    LoadState.Loading -> null
                }
            }
            // Discards the result when the account changed during the calls above.
            if (lookupUserId != currentUserId()) return
            // A missing user and the signed-in user's own profile both end as NOT_FOUND, each with
            // its own message.
            if (user == null || user.id == currentUserId()) {
                uiState.update {
                    it.copy(
                        status = SearchStatus.NOT_FOUND,
                        error = if (user?.id == currentUserId())
                            "This is your own QR code."
                        else
                            "No matching GaGa profile found.",
                    )
                }
                return
            }
            // The refresh runs before the snapshots are read so the flags reflect the latest data;
            // on Loading the current snapshots are used as they are.
            when (val refresh = friendsRepository.refresh()) {
                is LoadState.Success -> Unit
                is LoadState.Failure -> {
                    showError(ErrorMapper.toMessage(refresh.error))
                    return
                }
                LoadState.Loading -> Unit
            }
            val friends = friendsRepository.pendingFlow().value
            val isFriend = friends.any { it.user.id == user.id }
            val outgoing = friendsRepository.balanceFlow().value
                .firstOrNull { it.toUserId == user.id }
            val hasPendingRequest = outgoing != null
            val incoming = friendsRepository.transactionsFlow().value
                .firstOrNull { it.fromUserId == user.id }
            uiState.update {
                it.copy(
                    status = SearchStatus.FOUND,
                    result = user,
                    isFriend = isFriend,
                    requestSent = hasPendingRequest,
                    outgoingRequest = outgoing,
                    incomingRequest = incoming,
                )
            }
        } catch (error: CancellationException) {
            // Rethrown so a cancelled lookup stops quietly instead of showing the generic error.
            throw error
        } catch (error: Exception) {
            showError("Could not verify this profile. Check your connection and retry.")
        }
    }

    /**
     * The outcome only matters when it is a LoadState.Failure; any other value is ignored.
     * isSending is set before launching so a second call returns early.
     */
    fun changeFriendship(action: suspend () -> Any?) {
        val actorId = currentUserId()
        val user = uiState.value.result ?: return
        val targetId = user.id ?: return
        if (actorId.isBlank() || uiState.value.isSending) return
        uiState.update { it.copy(isSending = true, error = null) }
        friendshipJob = viewModelScope.launch {
            try {
                val outcome = action()
                // The error is shown only if the same account still views the same target user.
                if (actorId == currentUserId() && uiState.value.result?.id == targetId && outcome is LoadState.Failure) {
                    uiState.update { it.copy(error = ErrorMapper.toMessage(outcome.error)) }
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                if (actorId == currentUserId()) {
                    uiState.update { it.copy(error = "Could not update friend request. Retry.") }
                }
            } finally {
                // After an account change the reset collector has already replaced the state, so
                // it is left untouched.
                if (actorId == currentUserId()) {
                    uiState.update { it.copy(isSending = false) }
                }
            }
        }
    }

    private var inputJob: Job? = null

    /** Takes typed, pasted or scanned input and looks it up once typing pauses. */
    fun onInputChange(value: String) {
        onInputChanged(value)
        inputJob?.cancel()
        // Debounces input: typing "ab" then "abc" within 400 ms cancels the first wait and runs a
        // single lookup for "abc"; blank input only resets the state.
        if (value.isNotBlank()) inputJob = viewModelScope.launch { delay(400); lookup() }
    }

    // The body's actions on the person found; each does nothing when the state lacks what it needs.
    fun sendRequest() = SendRequestRef(this)()

    fun cancelOutgoing() = CancelOutgoingRef(this)()

    fun acceptIncoming() = AcceptIncomingRef(this)()

    fun declineIncoming() = DeclineIncomingRef(this)()

    fun openChat(onOpenChat: (String) -> Unit) {
        val me = currentUserId()
        val user = uiState.value.result ?: return
        if (me.isBlank() || uiState.value.isSending) return
        uiState.update { it.copy(isSending = true, error = null) }
        // Unlike changeFriendship, this job is not stored, so the account-change collector cannot
        // cancel it; nothing in this method clears isSending.
        viewModelScope.launch { OpenChatAction(this@AddByCodeViewModel, me, user, onOpenChat)(this) }
    }
}
