/*
 * Draws one row of a lazy list for the user at the given index. The username gets an "@" prefix
 * only when present, and the trailing callback is bound to the blocked-users view model.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.solronix.core.model.User
import app.solronix.ui.UserListItem
import groups.CoinActivityContent

internal class UserListItemContent(
    private val users: List<User>,
    private val actions: BlockedUsersViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must lie within the list, or this access throws.
            val user = users[index]
            UserListItem(
                title = user.displayName,
                subtitle = user.username?.let { "@$it" },
                leading = CoinActivityContent(user, 1),
                trailing = OpenProfileCallback(actions, user, 0)
            )
        }
    }
}
