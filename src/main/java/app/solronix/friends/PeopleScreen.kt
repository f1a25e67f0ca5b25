/*
 * People hub screen and its five tab bodies. PeopleScreen, and each tab overload that takes a
 * Composer, runs its composable body through composeIn. composeIn calls the @Composable lambda as
 * a (Composer, Int) function with changed 0. PeopleContent collects the PeopleViewModel flows and
 * copies them into remembered MutableStates that the scaffold body and top-bar actions read. It
 * also maps the groups state to a LoadState and shows a remove dialog while a friend is selected.
 * Most tabs wrap a list builder in a LazyColumn and cast the PeopleUiState they receive to
 * ProfileRouteHandler where the builder needs one.
 */
package app.solronix.friends

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.load.state.AppError
import app.load.state.LoadState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.actions.PeopleUiActions
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User
import app.solronix.main.BottomBarListener
import app.solronix.main.Friends
import app.solronix.main.FriendsListener
import app.solronix.navigation.ProfileRouteHandler
import app.solronix.people.PeopleUiState
import app.solronix.ui.IconTitleCard
import app.solronix.ui.LoadingPanel
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SearchBar
import app.ui.state.GroupsUiState

/** Runs [content] in [composer], for callers that pass the composer by hand. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

/** The people hub: tabs friends, favourites, incoming, sent and blocked; [initialTab] picks the first one shown. */
fun PeopleScreen(
    initialTab: Int,
    viewState: PeopleUiState,
    actions: PeopleUiActions,
    onBack: () -> Unit,
    callbacks: Friends,
    listener: FriendsListener,
    bottomBar: BottomBarListener,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) = composeIn(composer) { PeopleContent(initialTab, viewState, actions, onBack, callbacks, listener, bottomBar, modifier ?: Modifier) }

/**
 * The parameter names don't follow their types: openProfile holds the PeopleUiState, openChat the
 * actions, onDiscover the Friends callbacks, onScan the listener and navigate the bottom-bar
 * listener. They are passed on below by type.
 */
@Composable
private fun PeopleContent(
    initialTab: Int,
    openProfile: PeopleUiState,
    openChat: PeopleUiActions,
    onBack: () -> Unit,
    onDiscover: Friends,
    onScan: FriendsListener,
    navigate: BottomBarListener,
    modifier: Modifier,
) {
    // The view model comes from Hilt, so composables under the same store owner that ask for it
    // get the same instance.
    val viewModel: PeopleViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val busy by viewModel.busy.collectAsStateWithLifecycle()
    val error by viewModel.errorMessage.collectAsStateWithLifecycle()
    val query by viewModel.query.collectAsStateWithLifecycle()
    // Unlike the other flows, this one is collected with an explicit initial value, so the star
    // set is empty until it first emits.
    val favoriteIds by viewModel.favoriteIds.collectAsStateWithLifecycle(emptySet())
    // rememberSaveable keeps the chosen tab across recreation; initialTab seeds it only the first
    // time.
    val tabSelector = rememberSaveable { mutableIntStateOf(initialTab) }
    // The friend whose options dialog is open; null hides the dialog at the end.
    val selected = remember { mutableStateOf<Friend?>(null) }
    val menuExpanded = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }
    val friendIds = remember { mutableStateOf(emptySet<String>()) }
    val loadState = remember { mutableStateOf<LoadState<*>>(LoadState.Loading) }
    // The collected values are copied into the remembered states on every recomposition, so the
    // scaffold and the top-bar actions, which take MutableState, see the current busy flag, query
    // and favourites.
    isLoading.value = busy
    searchText.value = query
    friendIds.value = favoriteIds
    // Success carries the people data. Offline and Error become failures with fixed messages. Any
    // other state shows as Loading. For example, Offline yields Failure(Network("You're
    // offline.")).
    loadState.value = when (val current = state) {
        is GroupsUiState.Success -> LoadState.Success(current.data)
        GroupsUiState.Offline -> LoadState.Failure(AppError.Network("You're offline."))
        is GroupsUiState.Error -> LoadState.Failure(AppError.Unknown("Couldn't load people"))
        else -> LoadState.Loading
    }
    val snackbar = remember { SnackbarHostState() }
    // The effect restarts whenever the error message changes, handing the snackbar helper a fresh
    // state that wraps the current message.
    LaunchedEffect(error) { showErrorSnackbar(mutableStateOf(error), snackbar, viewModel) }
    // The count feeds the tab label: with 3 incoming requests the third tab reads "Requests (3)",
    // and with 0, or before data arrives, it reads "Requests".
    val incoming = (state as? GroupsUiState.Success)?.data?.incoming?.size ?: 0
    // The order is fixed and tabSelector indexes this list, so initialTab 2 opens Requests and 4
    // opens Blocked.
    val tabs = listOf("Friends", "Favorites", "Requests" + (if (incoming > 0) " ($incoming)" else ""), "Sent", "Blocked")
    // The friend whose options are open; null (none) before the first tap.
    @Suppress("UNCHECKED_CAST")
    val selectedFriend = (selected as MutableState<*>) as MutableState<Friend>
    // The scaffold body is rebuilt on each recomposition from the shared states and called inside
    // ProfileHeader's content with that content's padding.
    val body = FriendsScaffoldContent(viewModel, isLoading, tabSelector, tabs, loadState, onDiscover, openProfile, openChat, searchText,
        selectedFriend, friendIds)
    ProfileHeader(
        title = "People",
        modifier = modifier,
        // People is a tab (people and people/requests show the bottom bar): its top bar draws no back arrow.
        onBack = null,
        snackbarHostState = snackbar,
        actions = {
            Row {
                // The top-bar actions share isLoading and menuExpanded with the rest of the hub;
                // the two lambdas send the my-QR and groups routes through the bottom-bar
                // listener.
                DiscoverScreenContent(false, onScan, onDiscover, menuExpanded, { navigate("qr/my") }, { navigate("groups") }, viewModel, isLoading)
            }
        },
    ) { padding -> body(padding, currentComposer, 0) }
    // The dialog exists only while a friend is selected; dismissing it sets selected to null,
    // which removes the dialog on the next recomposition.
    selected.value?.let { friend ->
        // Its Remove is the first-commit FriendRow (off while the hub is busy), its Cancel and text FriendRowLambda's kinds 8 and 1.
        AlertDialog(
            onDismissRequest = { selected.value = null },
            confirmButton = { FriendRow(viewModel, friend, selected, isLoading).invoke(currentComposer, 0) },
            dismissButton = { FriendRowLambda(selected, 8).invoke(currentComposer, 0) },
            title = PeopleComposables.RemoveFriendTitle,
            text = { FriendRowLambda(friend, 1).invoke(currentComposer, 0) },
        )
    }
}

/**
 * Friends tab: a search bar, an empty-state card and the sectioned list. A friend is shown when
 * the query is blank or the trimmed query appears, case-insensitively, in the display name or
 * username; for example, " ann " matches "Joanna". query is owned by the caller and edits go back
 * through onQueryChange.
 */
@Composable
internal fun FriendsTab(
    friends: List<Friend>,
    query: String,
    onQueryChange: (String) -> Unit,
    openProfile: PeopleUiState,
    onOpen: (Friend) -> Unit,
    onSelect: (Friend) -> Unit,
    favoriteIds: Set<String>,
    onFavorite: (String, Boolean) -> Unit,
    onFindPeople: () -> Unit,
) = Column {
    SearchBar(query, onQueryChange, placeholder = "Search friends")
    // Favourites first (FriendNameComparator), then by name (FriendNameComparator2).
    val shown = friends.filter { query.isBlank() || it.user.displayName().contains(query.trim(), true) || it.user.username.orEmpty().contains(query.trim(), true) }
        .sortedWith(FriendNameComparator2(FriendNameComparator<Friend>(favoriteIds)))
    // The card checks the unfiltered list, so a search with no matches shows an empty list, not
    // this card. The LazyColumn below is drawn in either case.
    if (friends.isEmpty()) {
        IconTitleCard(Icons.Filled.PersonAdd, "No friends yet", subtitle = "Find people you know and start chatting.",
            action = { Button(onFindPeople, content = PeopleComposables.FindFriendsButton) })
    }
    // FriendSectionsList returns a list builder, which is applied to this LazyColumn's scope.
    LazyColumn { FriendSectionsList(shown, openProfile, onOpen, favoriteIds, onFavorite, onSelect)(this) }
}

/** The favourites: a FriendRowContent row per friend, its first icon opening the chat, its second removing the star (both by user id). */
@Composable
internal fun FavoritesTab(favorites: List<Friend>, openProfile: PeopleUiState, onOpen: (Friend) -> Unit, onRemove: (Friend) -> Unit) = LazyColumn {
    // Rows report back only a user id, which is looked up in favorites; first throws if that id is
    // no longer in the list.
    val byId = { id: String -> favorites.first { it.user.id == id } }
    // The row builder gets its own ArrayList copy, and openProfile must also be a
    // ProfileRouteHandler for the cast to succeed.
    val row = FriendRowContent(ArrayList(favorites), openProfile as ProfileRouteHandler, { onOpen(byId(it)) }, { onRemove(byId(it)) })
    // Items are keyed by user id, and the row builder draws each index in its item scope.
    items(favorites.size, { favorites[it].user.id }) { index -> row(this, index) }
}

/** Incoming requests: the Received header, then each request's card with accept and decline (PeopleListContent). */
@Composable
internal fun IncomingRequestsTab(requests: List<FriendRequest>, onAccept: (FriendRequest) -> Unit, onDecline: (FriendRequest) -> Unit,
    openProfile: PeopleUiState, busy: Boolean) = LazyColumn { PeopleListContent(requests, openProfile as ProfileRouteHandler, onAccept, busy, onDecline)(this) }

/**
 * Unlike the incoming and blocked tabs, this tab passes openProfile on without a cast.
 */
@Composable
internal fun SentRequestsTab(requests: List<FriendRequest>, onCancel: (FriendRequest) -> Unit, openProfile: PeopleUiState, busy: Boolean) =
    LazyColumn { FriendRequestsList(requests, openProfile, onCancel, busy)(this) }

/**
 * Blocked users are wrapped as Friend so the shared list can draw them, and a row callback
 * unblocks by that user's id. The flag passed is !busy, the inverse of what the request tabs pass.
 */
@Composable
internal fun BlockedTab(blocked: List<User>, onUnblock: (String) -> Unit, openProfile: PeopleUiState, busy: Boolean) =
    LazyColumn { PeopleLazyList(blocked.map { Friend(it) }, openProfile as ProfileRouteHandler, { onUnblock(it.user.id) }, !busy)(this) }

/** The tabs in the shape FriendsTabContent calls them, with the composer handed in. */
@JvmName("friendsTabIn")
fun FriendsTab(friends: List<Friend>, query: String, onQueryChange: (String) -> Unit, openProfile: PeopleUiState, onOpen: (Friend) -> Unit,
    onSelect: (Friend) -> Unit, favoriteIds: Set<String>, onFavorite: (String, Boolean) -> Unit, onFindPeople: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { FriendsTab(friends, query, onQueryChange, openProfile, onOpen, onSelect, favoriteIds, onFavorite, onFindPeople) }

@JvmName("favoritesTabIn")
fun FavoritesTab(favorites: List<Friend>, openProfile: PeopleUiState, onOpen: (Friend) -> Unit, onRemove: (Friend) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { FavoritesTab(favorites, openProfile, onOpen, onRemove) }

/**
 * The same wrapping for incoming requests, passing busy through unchanged.
 */
@JvmName("incomingRequestsTabIn")
fun IncomingRequestsTab(requests: List<FriendRequest>, onAccept: (FriendRequest) -> Unit, onDecline: (FriendRequest) -> Unit, openProfile: PeopleUiState,
    busy: Boolean, composer: Composer, changed: Int) = composeIn(composer) { IncomingRequestsTab(requests, onAccept, onDecline, openProfile, busy) }

/**
 * The same wrapping for sent requests.
 */
@JvmName("sentRequestsTabIn")
fun SentRequestsTab(requests: List<FriendRequest>, onCancel: (FriendRequest) -> Unit, openProfile: PeopleUiState, busy: Boolean, composer: Composer, changed: Int) =
    composeIn(composer) { SentRequestsTab(requests, onCancel, openProfile, busy) }

/**
 * The same wrapping for the blocked tab; the !busy inversion happens inside BlockedTab.
 */
@JvmName("blockedTabIn")
fun BlockedTab(blocked: List<User>, onUnblock: (String) -> Unit, openProfile: PeopleUiState, busy: Boolean, composer: Composer, changed: Int) =
    composeIn(composer) { BlockedTab(blocked, onUnblock, openProfile, busy) }
