/*
 * Composable item factory for a lazy list of users: each index yields a FriendRow with name,
 * handle, avatar, blocked-user actions that receive isEnabled, and a profile-opening click.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.solronix.core.model.User
import components.FriendRow
import app.solronix.navigation.ProfileRouteHandler

class UserRowContent(
    private val users: List<User>,
    private val actions: ProfileRouteHandler,
    private val onBlock: (User) -> Unit,
    private val isEnabled: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val user = users[index]
        val name = user.displayName()
        // With no username the handle falls back to Blocked; otherwise u42 shows as @u42.
        val handle = user.username?.let { "@$it" } ?: "Blocked"
        val avatar = UserAvatarContent(user)
        val trailing = BlockedUserActions(onBlock, user, isEnabled)
        val onClick = OpenUserProfileAction(actions, 0, user)
        FriendRow(name, null, handle, avatar, trailing, onClick)
    }
}
