package app.solronix.friends

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.solronix.core.model.Friend
import app.solronix.core.model.User
import app.solronix.ui.drawAvatar

/** The pieces of the people rows (FriendRowContent, FriendActionsContent, UserRowContent, FriendRequestContent). */
typealias OpenUserProfileAction = profile.OpenProfileAction

/** A user's avatar. */
fun UserAvatarContent(user: User): @Composable () -> Unit = { drawAvatar(user.avatarUrl, user.displayName()) }

/** A blocked user's Unblock button, off while [enabled] is false. */
fun BlockedUserActions(onUnblock: (User) -> Unit, user: User, enabled: Boolean): @Composable () -> Unit =
    { TextButton({ onUnblock(user) }, enabled = enabled, content = PeopleComposables.UnblockButton) }

/** The icons of a favourite's row (FriendActionsContent): chat first, then remove the star. */
object FriendActionIcons {
    val accept: @Composable () -> Unit = PeopleComposables.ChatTitleBar
    val decline: @Composable () -> Unit = PeopleComposables.RemoveFavoriteTopBar
}

/** Hands the friend's user id to [onDecline]. */
class DeclineFriendAction(private val onDecline: (String) -> Unit, private val friend: Friend) : () -> Unit {
    override fun invoke() = onDecline(friend.user.id)
}

/** The avatar of a group (kind 0) or of a request's sender (FriendRequestContent). */
@Composable
fun GroupOrRequestRow(kind: Int, item: Any) {
    groups.GroupAvatarContent(item, kind).invoke(currentComposer, 0)
}

/** A friend's avatar at the start of the friends list's row (FriendItemLambda); [key] is the caller's slot number. */
@Composable
fun SectionContent(key: Long, friend: Friend) = UserAvatarContent(friend.user)()

/** A request's Decline (FriendActionComposable): hands the user's id to [onAction]. */
class UserActionClick(private val onAction: (String) -> Unit, private val user: User) : () -> Unit {
    override fun invoke() = onAction(user.id)
}

/** The label of FriendActionComposable's button. */
object FriendsComposables {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Decline") }
}
