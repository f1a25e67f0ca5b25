/*
 * Draws the content of the selected people tab from one FriendItem. It reads the tab index from
 * tabSelector and builds, inside a replace group per tab, the callbacks that tab needs. Each
 * callback is remembered in its own nested group and bound to the view model or state holders. The
 * callbacks are then passed with the matching slice of data (friends, favorites filtered by id,
 * incoming, sent or blocked) to that tab's composable. Apart from onSelect, every remembered
 * callback is rebuilt when the view model instance changes.
 */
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

class FriendsTabContent(
    val viewModel: PeopleViewModel,
    val uiState: PeopleUiState,
    val actions: PeopleUiActions,
    val onRetry: () -> Unit,
    val tabSelector: androidx.compose.runtime.MutableIntState,
    val searchText: androidx.compose.runtime.MutableState<String>,
    val friends: androidx.compose.runtime.MutableState<Friend>,
    val friendIds: androidx.compose.runtime.MutableState<Set<String>>,
    val isBusy: androidx.compose.runtime.MutableState<Boolean>,
) : (FriendItem, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        data: FriendItem,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Reading intValue during composition subscribes this lambda to the tab state, so
        // switching tabs recomposes it. Any index other than 0 to 3 falls to the blocked branch.
        val tab = tabSelector.intValue
        val empty = androidx.compose.runtime.Composer.Empty
        val actions = this.actions
        val viewModel = this.viewModel
        val uiState = this.uiState
        // Tabs in order: friends, favorites, incoming requests, sent requests, blocked
        when (tab) {
            // Each branch opens a replace group with its own key, so switching tabs replaces the
            // group's remembered values instead of reusing another tab's slots.
            0 -> {
                composer.startReplaceGroup(-1683620133)
                // Reading searchText here makes typing in the search field recompose the friends
                // tab.
                val query = searchText.value
                composer.startReplaceGroup(-1683616222)
                val queryChanged = composer.changedInstance(viewModel)
                var onQueryChange = composer.rememberedValue()
                if (queryChanged || onQueryChange === empty) {
                    onQueryChange = QueryChangeRef(viewModel, 1)
                    composer.updateRememberedValue(onQueryChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1683612410)
                val openChanged = composer.changedInstance(viewModel) or composer.changed(actions)
                var onOpen = composer.rememberedValue()
                // The open-chat action is rebuilt when either the view model instance or actions
                // changes, since it captures both.
                if (openChanged || onOpen === empty) {
                    onOpen = FriendChatAction(viewModel, actions, 2)
                    composer.updateRememberedValue(onOpen)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1683609344)
                var onSelect = composer.rememberedValue()
                // onSelect has no change check and is created once; it captures only the friends
                // state holder.
                if (onSelect === empty) {
                    onSelect = SelectFriendAction(friends, 1)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                // The favorite ids are read as a snapshot of the current set for this composition.
                val favoriteIds = friendIds.value
                composer.startReplaceGroup(-1683605827)
                val favoriteChanged = composer.changedInstance(viewModel)
                var onFavorite = composer.rememberedValue()
                if (favoriteChanged || onFavorite === empty) {
                    // The function value takes (String, Boolean) while the recorded favorite
                    // signature returns a Job, which is why an adapted reference with arity 2 is
                    // used; invoke discards that result.
                    onFavorite = FavoriteToggleRef(
                        2,
                        viewModel,
                        PeopleViewModel::class.java,
                        "favorite",
                        "favorite(Ljava/lang/String;Z)Lkotlinx/coroutines/Job;",
                        8,
                    )
                    composer.updateRememberedValue(onFavorite)
                }
                composer.endReplaceGroup()
                // The friends tab receives the full friend list, the current query, and the
                // callbacks built above.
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
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(-1683601562)
                // The favorites list is rebuilt on every composition of this branch, keeping
                // data.friends order. For example, friends with user ids a and b and a favorite
                // set holding only b give a list containing only the second friend. An empty set
                // gives an empty list.
                val favorites = ArrayList<Friend>()
                for (friend in data.friends) {
                    // friendIds.value is read once per friend, and membership is decided by the
                    // friend's user id.
                    if (friendIds.value.contains(friend.user.id)) {
                        favorites.add(friend)
                    }
                }
                composer.startReplaceGroup(-1683595738)
                val openChanged = composer.changedInstance(viewModel) or composer.changed(actions)
                var onOpen = composer.rememberedValue()
                if (openChanged || onOpen === empty) {
                    // The favorites tab gets its own FriendChatAction with kind 1, separate from
                    // the friends tab's kind 2, and each is remembered in its own group.
                    onOpen = FriendChatAction(viewModel, actions, 1)
                    composer.updateRememberedValue(onOpen)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1683592533)
                val removeChanged = composer.changedInstance(viewModel)
                var onRemove = composer.rememberedValue()
                if (removeChanged || onRemove === empty) {
                    onRemove = RemoveFavoriteAction(viewModel, 3)
                    composer.updateRememberedValue(onRemove)
                }
                composer.endReplaceGroup()
                FavoritesTab(
                    favorites,
                    uiState,
                    onOpen as (Friend) -> Unit,
                    onRemove as (Friend) -> Unit,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(-1683589656)
                composer.startReplaceGroup(-1683586789)
                val acceptChanged = composer.changedInstance(viewModel)
                var onAccept = composer.rememberedValue()
                if (acceptChanged || onAccept === empty) {
                    onAccept = AcceptRequestRef(viewModel, 1)
                    composer.updateRememberedValue(onAccept)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1683585028)
                val declineChanged = composer.changedInstance(viewModel)
                var onDecline = composer.rememberedValue()
                if (declineChanged || onDecline === empty) {
                    onDecline = DeclineRequestRef(viewModel, 1)
                    composer.updateRememberedValue(onDecline)
                }
                composer.endReplaceGroup()
                // Incoming requests get accept and decline callbacks bound to the view model. The
                // busy flag is the same state that shows the progress bar in
                // FriendsScaffoldContent, read here so a change recomposes this tab.
                IncomingRequestsTab(
                    data.incomingRequests,
                    onAccept as (FriendRequest) -> Unit,
                    onDecline as (FriendRequest) -> Unit,
                    uiState,
                    isBusy.value,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(-1683579732)
                composer.startReplaceGroup(-1683576933)
                val cancelChanged = composer.changedInstance(viewModel)
                var onCancel = composer.rememberedValue()
                if (cancelChanged || onCancel === empty) {
                    // FriendActionRef with kind 0 calls PeopleViewModel.cancel on the tapped
                    // FriendRequest.
                    onCancel = FriendActionRef(viewModel, 0)
                    composer.updateRememberedValue(onCancel)
                }
                composer.endReplaceGroup()
                // The sent-requests tab receives only data.sentRequests and the cancel callback,
                // plus the shared view state and busy flag.
                SentRequestsTab(
                    data.sentRequests,
                    onCancel as (FriendRequest) -> Unit,
                    uiState,
                    isBusy.value,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-1683571569)
                composer.startReplaceGroup(-1683568708)
                val unblockChanged = composer.changedInstance(viewModel)
                var onUnblock = composer.rememberedValue()
                if (unblockChanged || onUnblock === empty) {
                    // BioOrUnblockRef with kind 0 calls PeopleViewModel.unblock with the given
                    // string.
                    onUnblock = BioOrUnblockRef(viewModel, 0)
                    composer.updateRememberedValue(onUnblock)
                }
                composer.endReplaceGroup()
                // The blocked tab receives data.blocked and an unblock callback that takes a
                // String rather than a FriendRequest.
                BlockedTab(
                    data.blocked,
                    onUnblock as (String) -> Unit,
                    uiState,
                    isBusy.value,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
        }
    }
}
