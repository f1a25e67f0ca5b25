/*
 * Renders one row of a lazy friends list. It looks up the friend by index and shows a
 * FriendListItem whose supporting text is "@username" or, with no username, the online status. The
 * trailing slot hands the click callbacks, the shared expandedIds set and this row's own expanded
 * state to FriendRowContent2. Tapping the row itself sends the user id to the ProfileRouteHandler.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.solronix.core.model.Friend
import app.solronix.navigation.ProfileRouteHandler
import app.solronix.ui.FriendListItem

class FriendItemLambda(
    val friends: List<Friend>,
    val actions: ProfileRouteHandler,
    val onFriendClick: (Friend) -> Unit,
    val expandedIds: Set<String>,
    val content: (String, Boolean) -> Unit,
    val onFriendLongClick: (Friend) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within friends; an out-of-range index throws during composition.
        val friend = friends[index]
        // Starts false and is kept only while this row stays in composition.
        val expanded = remember { mutableStateOf(false) }
        FriendListItem(
            headline = friend.user.displayName,
            supportingText =
                friend.user.username?.let { "@$it" }
                    ?: if (friend.isOnline) "Online" else "Offline",
            leadingContent = { SectionContent(-1L, friend) },
            trailingContent = {
                FriendRowContent2({ onFriendClick(friend) }, friend, expanded, expandedIds, content, onFriendLongClick)()
            },
            onClick = { actions(friend.user.id) },
        )
    }
}
