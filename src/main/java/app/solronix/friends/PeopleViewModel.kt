package app.solronix.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.friends.FriendsRepository
import app.friends.RequestSource
import app.friends.WalletDataSource
import app.load.state.LoadState
import app.network.NetworkMonitor
import app.preferences.FavoriteFriendsRepository
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User
import app.ui.state.GroupsUiState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/** The people hub: friends, requests, blocked people and favourites; its steps are the coroutine files beside it. */
class PeopleViewModel(
    internal val friendsRepository: WalletDataSource,
    internal val conversationRepository: FriendsRepository,
    internal val blockRepository: RequestSource,
    internal val authRepository: ChatSyncSource,
    internal val networkMonitor: NetworkMonitor,
    internal val favoritesRepository: FavoriteFriendsRepository,
) : ViewModel() {
    val uiState = MutableStateFlow<GroupsUiState<PeopleData>>(GroupsUiState.Loading)
    val errorMessage = MutableStateFlow<String?>(null)
    val busy = MutableStateFlow(false)

    /** The blocked people. */
    val searchResults = MutableStateFlow<List<User>>(emptyList())

    /** Set once a refresh has succeeded. */
    var loaded = false
    internal val requestSource get() = blockRepository

    init {
        refresh()
    }

    fun refresh() = viewModelScope.launch { RefreshCoroutine(this@PeopleViewModel).run() }

    /** Runs one change at a time; a tap while one runs is ignored. */
    fun runExclusive(block: suspend () -> LoadState<Unit>) {
        if (busy.value) return
        busy.value = true
        viewModelScope.launch {
            MutateCoroutine(block, this@PeopleViewModel).run()
            // The lists change with the mutation, so the hub is read again.
            RefreshCoroutine(this@PeopleViewModel).run()
        }
    }

    fun favorite(personId: String, isFavorite: Boolean) =
        viewModelScope.launch { FavoriteToggleCoroutine(this@PeopleViewModel, personId, isFavorite).run() }

    fun unblock(userId: String) = runExclusive { UnblockUserCoroutine(this, userId).run() }

    fun cancel(request: FriendRequest) = runExclusive { friendsRepository.cancel(request.id) }

    /** The friends tab's search text. */
    val query = MutableStateFlow("")

    fun onQueryChange(value: String) {
        query.value = value
    }

    fun accept(request: FriendRequest) = runExclusive(AcceptRequest(this, request, null))

    fun decline(request: FriendRequest) = runExclusive(DeclineRequest(this, request, null))

    fun remove(friend: Friend) = runExclusive { removeFriendSuspend(friend) }

    /** The signed-in user's favourite people ids, from the local cache. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val favoriteIds = authRepository.getSession().flatMapLatest { favoritesRepository.favoriteIds(it?.userId.orEmpty()) }

    /** Opens (creating when missing) the direct chat with [friend], then hands its id to [onOpen]. */
    fun openChat(friend: Friend, onOpen: (String) -> Unit) = viewModelScope.launch {
        val me = authRepository.getSession().value?.userId ?: return@launch
        when (val result = conversationRepository.updateFriendNickname(me, friend.user.id)) {
            is LoadState.Success -> onOpen(result.data)
            is LoadState.Failure -> errorMessage.value = ErrorMapper.toMessage(result.error)
            LoadState.Loading -> Unit
        }
    }
}
