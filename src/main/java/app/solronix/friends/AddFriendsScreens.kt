/*
 * Static forwarders that expose the add-friends composables as members of the AddFriendsScreens
 * object. Each method hands its arguments to the top-level composable of the same name. Where the
 * target takes AppStrings, it supplies LocalStrings.current, read during the caller's composition.
 * It drops parameters the target does not accept, such as host.
 */
package app.solronix.friends

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.LocalStrings
import app.solronix.core.model.User
import app.solronix.navigation.ProfileRouteHandler

/** The Add Friends pieces of DiscoverScreenKt.kt under the class name their recomposition bodies call; the strings are the app language's. */
object AddFriendsScreens {
    /**
     * host is accepted but not passed on. A null viewModel falls back to hiltViewModel(), which
     * resolves from the current ViewModel store owner.
     */
    @JvmStatic
    @Composable
    fun AddFriendsScreen(host: ProfileRouteHandler, onBack: () -> Unit, onOpenProfile: () -> Unit, onScanQr: () -> Unit, viewModel: DiscoverViewModel?) =
        // The route body (ScreenContent) hands no view model: the route's own.
        app.solronix.friends.AddFriendsScreen(LocalStrings.current, onBack, onOpenProfile, onScanQr, viewModel ?: hiltViewModel())

    /**
     * host is dropped here as well. The strings slot sits between onCopyProfileUrl and
     * onSendRequest in the target's order.
     */
    @JvmStatic
    @Composable
    fun AddFriendsContent(
        state: DiscoverUiState,
        onQueryChange: (String) -> Unit,
        onMyQr: () -> Unit,
        onScanQr: () -> Unit,
        onShareProfile: () -> Unit,
        onInviteFriends: () -> Unit,
        onCopyProfileUrl: () -> Unit,
        host: ProfileRouteHandler,
        onSendRequest: (User) -> Unit,
    ) = app.solronix.friends.AddFriendsContent(state, onQueryChange, onMyQr, onScanQr, onShareProfile, onInviteFriends, onCopyProfileUrl, LocalStrings.current, onSendRequest)

    /**
     * Forwarded unchanged, including the caller's modifier.
     */
    @JvmStatic
    @Composable
    fun ShareOption(icon: ImageVector, title: String, modifier: Modifier, onClick: () -> Unit) =
        app.solronix.friends.ShareOption(icon, title, modifier, onClick)

    /**
     * The three flags pass through untouched; the target decides which label or button they
     * produce.
     */
    @JvmStatic
    @Composable
    fun UserItem(user: User, outgoingPending: Boolean, incomingPending: Boolean, isSelf: Boolean, onOpenProfile: () -> Unit, onAddFriend: () -> Unit) =
        app.solronix.friends.UserItem(user, outgoingPending, incomingPending, isSelf, onOpenProfile, onAddFriend)
}
