package app.solronix.friends

import app.solronix.actions.PeopleUiActions
import app.solronix.chat.FriendChatAction
import app.solronix.chat.SelectFriendAction
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.favorites.RemoveFavoriteAction
import app.solronix.main.QueryChangeRef
import app.solronix.people.PeopleUiState
import app.solronix.requests.AcceptRequestRef
import app.solronix.requests.DeclineRequestRef

/**
 * Draws the body of the selected tab. The isBusy holder is the loading flag from the scaffold, so
 * request and blocked actions follow the same busy state as the progress bar.
 */
class FriendsTabContent(
    val viewModel: PeopleViewModel,
    val uiState: PeopleUiState,
    val actions: PeopleUiActions,
    val onRetry: () -> Unit,
    val tabSelector: E0.n0_2,
    val searchText: E0.q0_2<String>,
    val friends: E0.q0_2<Friend>,
    val friendIds: E0.q0_2<Set<String>>,
    val isBusy: E0.q0_2<Boolean>,
) : (FriendItem, E0.k_2, Int) -> Unit {

    override fun invoke(
        data: FriendItem,
        composer: E0.k_2,
        changed: Int,
    ) {
        // The tab index is read on every call, so switching tabs swaps the whole body. Any index
        // outside 0..3 falls through to the blocked tab.
        val tab = tabSelector.i()
        val empty = E0.k_2.a_2.a
        val actions = this.actions
        val viewModel = this.viewModel
        val uiState = this.uiState
        // Tabs in order: friends, favorites, incoming requests, sent requests, blocked
        when (tab) {
            0 -> {
                composer.K(-1683620133)
                val query = searchText.value
                composer.K(-1683616222)
                val queryChanged = composer.l(viewModel)
                var onQueryChange = composer.g()
                // Each handler below follows the same rule. It is rebuilt only when its keys
                // changed or the slot still holds the empty marker, otherwise the stored one is
                // reused.
                if (queryChanged || onQueryChange === empty) {
                    onQueryChange = QueryChangeRef(viewModel, 1)
                    composer.D(onQueryChange)
                }
                composer.C()
                composer.K(-1683612410)
                val openChanged = composer.l(viewModel) or composer.J(actions)
                var onOpen = composer.g()
                if (openChanged || onOpen === empty) {
                    onOpen = io.ktor.client.engine.c_2(2, viewModel, actions)
                    composer.D(onOpen)
                }
                composer.C()
                composer.K(-1683609344)
                // This handler has no change key. It is built once from the friends holder and
                // kept for as long as its slot lives.
                var onSelect = composer.g()
                if (onSelect === empty) {
                    onSelect = SelectFriendAction(friends, 1)
                    composer.D(onSelect)
                }
                composer.C()
                // The favourite ids are read once here, before the list is drawn, and the same set
                // is passed to the friends tab.
                val favoriteIds = friendIds.value
                composer.K(-1683605827)
                val favoriteChanged = composer.l(viewModel)
                var onFavorite = composer.g()
                if (favoriteChanged || onFavorite === empty) {
                    // The name "favorite" and this signature must match PeopleViewModel.favorite,
                    // because they back the reference's equality.
                    onFavorite = FavoriteToggleRef(
                        2,
                        viewModel,
                        PeopleViewModel::class.java,
                        "favorite",
                        "favorite(Ljava/lang/String;Z)Lkotlinx/coroutines/Job;",
                        8,
                    )
                    composer.D(onFavorite)
                }
                composer.C()
                FriendsTab(
                    data.friends,
                    query,
                    onQueryChange as (String) -> Unit,
                    uiState,
                    onOpen as (Friend) -> Unit,
                    onSelect as (Friend) -> Unit,
                    favoriteIds,
                    onFavorite as (String, Boolean) -> Unit,
                    onRetry,
                    composer,
                    196608,
                )
                composer.C()
            }
            1 -> {
                composer.K(-1683601562)
                // Favourites keep the order of data.friends. With an empty id set the list is
                // empty. A friend listed twice in data.friends appears twice here.
                val favorites = ArrayList<Friend>()
                for (friend in data.friends) {
                    if (friendIds.value.contains(friend.user.id)) {
                        favorites.add(friend)
                    }
                }
                composer.K(-1683595738)
                val openChanged = composer.l(viewModel) or composer.J(actions)
                var onOpen = composer.g()
                if (openChanged || onOpen === empty) {
                    onOpen = FriendChatAction(viewModel, actions, 1)
                    composer.D(onOpen)
                }
                composer.C()
                composer.K(-1683592533)
                val removeChanged = composer.l(viewModel)
                var onRemove = composer.g()
                if (removeChanged || onRemove === empty) {
                    onRemove = RemoveFavoriteAction(viewModel, 3)
                    composer.D(onRemove)
                }
                composer.C()
                FavoritesTab(
                    favorites,
                    uiState,
                    onOpen as (Friend) -> Unit,
                    onRemove as (Friend) -> Unit,
                    composer,
                    0,
                )
                composer.C()
            }
            // Incoming and sent request tabs build no local lists. They pass the lists from data
            // straight through.
            2 -> {
                composer.K(-1683589656)
                composer.K(-1683586789)
                val acceptChanged = composer.l(viewModel)
                var onAccept = composer.g()
                if (acceptChanged || onAccept === empty) {
                    onAccept = AcceptRequestRef(viewModel, 1)
                    composer.D(onAccept)
                }
                composer.C()
                composer.K(-1683585028)
                val declineChanged = composer.l(viewModel)
                var onDecline = composer.g()
                if (declineChanged || onDecline === empty) {
                    onDecline = DeclineRequestRef(viewModel, 1)
                    composer.D(onDecline)
                }
                composer.C()
                IncomingRequestsTab(
                    data.incomingRequests,
                    onAccept as (FriendRequest) -> Unit,
                    onDecline as (FriendRequest) -> Unit,
                    uiState,
                    isBusy.value,
                    composer,
                    0,
                )
                composer.C()
            }
            3 -> {
                composer.K(-1683579732)
                composer.K(-1683576933)
                val cancelChanged = composer.l(viewModel)
                var onCancel = composer.g()
                if (cancelChanged || onCancel === empty) {
                    onCancel = FriendActionRef(viewModel, 0)
                    composer.D(onCancel)
                }
                composer.C()
                SentRequestsTab(
                    data.sentRequests,
                    onCancel as (FriendRequest) -> Unit,
                    uiState,
                    isBusy.value,
                    composer,
                    0,
                )
                composer.C()
            }
            else -> {
                composer.K(-1683571569)
                composer.K(-1683568708)
                val unblockChanged = composer.l(viewModel)
                var onUnblock = composer.g()
                // Unblock passes a plain string, so it uses BioOrUnblockRef with kind 0 rather
                // than a FriendRequest handler.
                if (unblockChanged || onUnblock === empty) {
                    onUnblock = BioOrUnblockRef(viewModel, 0)
                    composer.D(onUnblock)
                }
                composer.C()
                BlockedTab(
                    data.blocked,
                    onUnblock as (String) -> Unit,
                    uiState,
                    isBusy.value,
                    composer,
                    0,
                )
                composer.C()
            }
        }
    }
}
