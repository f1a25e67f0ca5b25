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
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User
import app.ui.state.GroupsUiState
import kotlinx.coroutines.flow.MutableStateFlow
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
        viewModelScope.launch { MutateCoroutine(block, this@PeopleViewModel).run() }
    }

    fun favorite(personId: String, isFavorite: Boolean) =
        viewModelScope.launch { FavoriteToggleCoroutine(this@PeopleViewModel, personId, isFavorite).run() }

    fun unblock(userId: String) = runExclusive { UnblockUserCoroutine(this, userId).run() }

    fun cancel(request: FriendRequest) = runExclusive { friendsRepository.cancel(request.id) }
}
