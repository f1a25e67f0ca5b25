/*
 * Backs a friend-discovery screen with a single state flow. One collector resets the whole state
 * each time the signed-in user id changes and refreshes friends data when someone is signed in;
 * three more collectors copy pending friends, sent requests and incoming requests into it.
 * changeRequest puts a request id into processingIds before its coroutine runs and removes it when
 * done. A coroutine's results are written back only while the same user is still signed in,
 * because a user switch has already replaced the state.
 */
package app.solronix.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import app.friends.WalletDataSource
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.otp.ChangeHandler

class DiscoverViewModel(
    internal val userRepository: ChatStreamSource,
    internal val friendsRepository: WalletDataSource,
    internal val authRepository: ChatSyncSource
) : ViewModel() {
    internal val state = MutableStateFlow(DiscoverUiState())
    val uiState: StateFlow<DiscoverUiState> = state.asStateFlow()
    private var profileJob: Job? = null

    init {
        viewModelScope.launch {
            authRepository.observeState()
                .map { it?.userId }
                .distinctUntilChanged()
                .collect { userId ->
                    profileJob?.cancel()
                    // A null user id, meaning signed out, gives an empty link; otherwise the id is
                    // appended to a fixed profile path.
                    val profileLink = userId?.let { "https://messenger.example/profile/$it" }.orEmpty()
                    // Replaces the state rather than copying it, so the previous user's ids,
                    // requests and errors are dropped; the other collectors fill their fields
                    // again on their next emission.
                    state.value = DiscoverUiState(profileLink = profileLink)
                    if (userId != null) friendsRepository.refresh()
                }
        }
        viewModelScope.launch {
            // Only user ids are kept, in a set, so repeated entries collapse and checks are by id.
            friendsRepository.pendingFlow().collect { friends ->
                state.update { current -> current.copy(friendIds = friends.map { it.user.id }.toSet()) }
            }
        }
        viewModelScope.launch {
            friendsRepository.balanceFlow().collect { requests ->
                state.update { current -> current.copy(sentIds = requests.map { it.toUserId }.toSet()) }
            }
        }
        viewModelScope.launch {
            friendsRepository.transactionsFlow().collect { suggestions ->
                state.update { current -> current.copy(incoming = suggestions) }
            }
        }
    }

    /** Runs [action] for a request while marking it as in progress; failures are shown only if the user is unchanged. */
    fun changeRequest(
        request: FriendRequest,
        action: suspend () -> LoadState<Unit>
    ) {
        // A second call for a request already in flight is dropped: with processingIds {7},
        // request 7 returns at once.
        if (request.id in state.value.processingIds) return
        // Does nothing when signed out; the captured id lets later steps detect a user switch.
        val stableUserId = authRepository.observeState().value?.userId ?: return
        state.update { it.copy(processingIds = it.processingIds + request.id) }
        viewModelScope.launch {
            try {
                val result = action()
                when (result) {
                    is LoadState.Success, LoadState.Loading -> Unit
                    is LoadState.Failure -> {
                        // If another user signed in meanwhile, the state was already reset, so
                        // this failure is not shown to the new user.
                        if (stableUserId == authRepository.observeState().value?.userId) {
                            state.update { current ->
                                current.copy(error = ErrorMapper.toMessage(result.error))
                            }
                        }
                    }
                }
            } catch (cancelled: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of being
                // reported as a failed request.
                throw cancelled
            } catch (_: Exception) {
                if (stableUserId == authRepository.observeState().value?.userId) {
                    state.update { current ->
                        current.copy(errorMessage = "Couldn't update friend request. Retry.")
                    }
                }
            } finally {
                // Skipped after a user switch, because the reset state no longer holds this id.
                if (stableUserId == authRepository.observeState().value?.userId) {
                    state.update { current ->
                        current.copy(processingIds = current.processingIds - request.id)
                    }
                }
            }
        }
    }

    internal var searchJob: Job? = null
    // The state and the search under the names the query field's handler (ChangeHandler kind 1) uses.
    internal val mutableUiState get() = state
    internal suspend fun search(query: String) = queryChangeSearch(this, query)

    /** The query field: ChangeHandler kind 1 stores the query and searches it (under 2 characters it clears the results). */
    fun onQueryChange(query: String) = ChangeHandler(this, 1).invoke(query)

    fun onMessageShown() = state.update { it.copy(notice = null) }

    fun sendFriendRequest(user: User) {
        // Unlike changeRequest, this checks sign-in before the duplicate check, and it puts the
        // user's id, not a request id, into processingIds.
        val me = authRepository.observeState().value?.userId ?: return
        if (user.id in state.value.processingIds) return
        state.update { it.copy(processingIds = it.processingIds + user.id) }
        viewModelScope.launch { app.solronix.friends.sendFriendRequest(this@DiscoverViewModel, user, me) }
    }

    /**
     * If this user sent no incoming request, requestFrom yields null and nothing runs.
     */
    fun acceptFriendRequest(user: User) = requestFrom(user)?.let(FriendRequestHandler(this))

    fun declineFriendRequest(user: User) = requestFrom(user)?.let { changeRequest(it) { app.solronix.friends.declineFriendRequest(this, it) } }

    /**
     * Uses the first incoming request from this sender, so any later ones from the same sender are
     * ignored.
     */
    private fun requestFrom(user: User) = state.value.incoming.firstOrNull { it.fromUserId == user.id }
}
