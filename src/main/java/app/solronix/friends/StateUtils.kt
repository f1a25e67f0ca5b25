package app.solronix.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User
import app.solronix.navigation.ProfileRouteHandler

/** The people hub's state setters and tab bodies under the names their recomposition bodies call (the tabs are in PeopleScreen.kt). */
object StateUtils {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun isLoading(state: MutableState<Boolean>): Boolean = state.value

    /** The friends tab: search, and each friend with favourite, chat and options. */
    @JvmStatic
    @Composable
    fun contactSection(
        friends: List<Friend>,
        query: String,
        onQueryChange: (String) -> Unit,
        openProfile: ProfileRouteHandler,
        onOpen: (Friend) -> Unit,
        onSelect: (Friend) -> Unit,
        favoriteIds: Set<String>,
        onFavorite: (String, Boolean) -> Unit,
        onFindPeople: () -> Unit,
    ) = FriendsTab(friends, query, onQueryChange, openProfile, onOpen, onSelect, favoriteIds, onFavorite, onFindPeople)

    /** The favourites tab. */
    @JvmStatic
    @Composable
    fun requestPair(favorites: ArrayList<Friend>, openProfile: ProfileRouteHandler, onOpen: (Friend) -> Unit, onRemove: (Friend) -> Unit) =
        FavoritesTab(favorites, openProfile, onOpen, onRemove)

    /** The favourites tab under the name MultiScreenContent kind 1 calls. */
    @JvmStatic
    @Composable
    fun renderFriendList(favorites: ArrayList<Friend>, openProfile: ProfileRouteHandler, onOpen: (Friend) -> Unit, onRemove: (Friend) -> Unit) =
        requestPair(favorites, openProfile, onOpen, onRemove)

    /** Incoming requests, each with accept and decline. */
    @JvmStatic
    @Composable
    fun friendSection(requests: List<FriendRequest>, onAccept: (FriendRequest) -> Unit, onDecline: (FriendRequest) -> Unit, openProfile: ProfileRouteHandler, busy: Boolean) =
        IncomingRequestsTab(requests, onAccept, onDecline, openProfile, busy)

    /** Sent requests, each with cancel. */
    @JvmStatic
    @Composable
    fun friendList(requests: List<FriendRequest>, onCancel: (FriendRequest) -> Unit, openProfile: ProfileRouteHandler, busy: Boolean) =
        SentRequestsTab(requests, onCancel, openProfile, busy)

    /** Blocked people, each with unblock. */
    @JvmStatic
    @Composable
    fun friendListPanel(blocked: List<User>, onUnblock: (String) -> Unit, openProfile: ProfileRouteHandler, busy: Boolean) =
        BlockedTab(blocked, onUnblock, openProfile, busy)
}
