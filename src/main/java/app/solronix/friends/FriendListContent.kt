/*
 * Feeds friend requests into a lazy list with one item per request, keyed through KeySelector,
 * each row's content produced by ItemContent from the shared callbacks and selection set.
 */
package app.solronix.friends

import androidx.compose.foundation.lazy.LazyListScope
import app.solronix.core.model.FriendRequest
import app.solronix.contacts.ContactEntry as KeySelector
import app.solronix.friends.NullLambda as ItemContentType
import app.solronix.navigation.ProfileRouteHandler
import app.chat.ui.ItemContent

class FriendListContent (
    private val items: List<FriendRequest>,
    private val actions: ProfileRouteHandler,
    private val onUnblock: (FriendRequest) -> Unit,
    private val selectedIds: Set<String>,
    private val onSelect: (FriendRequest) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Created once per invoke and reused by every key lookup below.
        val keySelector = KeySelector(8)
        val size = items.size
        lazyListScope.items(
            size,
            key = { index -> keySelector(items[index]) },
            contentType = { index -> ItemContentType.invoke(items[index]) },
            itemContent = { index -> ItemContent(1, items, actions, onUnblock, selectedIds, onSelect)(this, index) }
        )
    }
}
