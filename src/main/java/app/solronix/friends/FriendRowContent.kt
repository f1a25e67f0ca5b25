/*
 * Composable item factory for a lazy list of friends: for a given index it derives the name,
 * handle, avatar, trailing accept/decline actions and profile-opening click, then renders them
 * through FriendRow.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.solronix.core.model.Friend
import app.solronix.ui.FriendsScreenContent as FriendNameClick
import components.FriendRow
import app.solronix.navigation.ProfileRouteHandler
import profile.OpenProfileAction

class FriendRowContent(
    private val friends: ArrayList<Friend>,
    private val actions: ProfileRouteHandler,
    private val onAccept: (String) -> Unit,
    private val onDecline: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val friend = friends[index]
        val name = friend.user.displayName()
        // The handle is the username with an @ prefix, so u42 becomes @u42; with no username it
        // reads Friend.
        val handle = friend.user.username?.let { "@$it" } ?: "Friend"
        val avatar = FriendNameClick(friend, 2)
        val onFriendActions = FriendActionsContent(onAccept, friend, onDecline)
        val onClick = OpenProfileAction(actions, 1, friend)
        FriendRow(name, null, handle, avatar, onFriendActions, onClick)
    }
}
