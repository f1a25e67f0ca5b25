/*
 * Renders one row of a lazy user list. It looks up the user by index and sets the friend, sent and
 * processing flags by testing the user's id against the matching id sets in DiscoverUiState. Row
 * clicks go to onUserClick and the row action goes to the UserListAction handler.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.solronix.core.model.User
import app.solronix.navigation.ProfileRouteHandler

class UserItemLambda(
    val users: List<User>,
    val state: DiscoverUiState,
    val onUserClick: (User) -> Unit,
    val actions: app.solronix.actions.UserListAction,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within users, or this line throws.
        val user = users[index]
        UserListItem(
            user = user,
            isFriend = state.friendIds.contains(user.id),
            isSent = state.sentIds.contains(user.id),
            isProcessing = state.processingIds.contains(user.id),
            onClick = { onUserClick(user)},
            onAction = { actions.handle(user)},
        )
    }
}
