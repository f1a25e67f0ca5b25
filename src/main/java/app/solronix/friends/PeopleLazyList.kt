/*
 * Builds a friends list as a LazyListScope lambda, so an instance can serve directly as list
 * content: a Blocked header, then one user row for each friend, keyed by user id.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyListScope
import app.solronix.core.model.Friend
import app.solronix.navigation.ProfileRouteHandler

class PeopleLazyList(
    private val items: List<Friend>,
    private val stateHolder: ProfileRouteHandler,
    private val onItemClick: (Friend) -> Unit,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = PeopleComposables.BlockedItem)
        scope.items(
            count = items.size,
            key = { items[it].user.id },
            itemContent = {
                UserRowContent(
                    items.map(Friend::user),
                    stateHolder,
                    { _ -> onItemClick(items[it]) },
                    enabled
                )(this, it)
            }
        )
    }
}
