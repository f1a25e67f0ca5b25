/*
 * Renders one friend candidate row in the lazy group list: it takes the friend at the given index
 * and passes that friend's texts, leading slot and trailing slot to MemberListItem.
 */
package groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.solronix.ui2.ListItemLambda
import app.solronix.core.model.Friend

@Composable
fun LazyItemScope.FriendItemContent(friends: List<Friend>, viewModel: GroupDetailViewModel, index: Int) {
    val friend = friends[index]
    // The value named overline is passed as the headline, and the overline slot itself gets null.
    val overline: String = friend.user.displayName
    // A friend with no username gets no supporting line, while username alice becomes "@alice".
    val supporting: String? = friend.user.username?.let { "@$it" }
    MemberListItem(
        headline = overline,
        overline = null,
        supporting = supporting,
        leading = { ListItemLambda(friend, 1).invoke(currentComposer, 0) },
        trailing = { FriendComposableContent(0, viewModel, friend).invoke(currentComposer, 0) }
    )
}
