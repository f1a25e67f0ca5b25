package app.solronix.friends

import androidx.compose.foundation.lazy.LazyListScope
import app.solronix.core.model.Friend
import components.KeySelector
import app.solronix.navigation.ProfileRouteHandler
import app.chat.ui.ItemContent

class FriendListContent (
    private val items: List<Friend>,
    private val actions: ProfileRouteHandler,
    private val onUnblock: (String) -> Unit,
    private val selectedIds: Set<String>,
    private val onSelect: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Keys must be unique across items; lazy lists throw when the same key appears twice.
        val keySelector = KeySelector(8)
        val size = items.size
        // Items are addressed by index, so the list must not change while this scope is being
        // built.
        lazyListScope.items(
            size,
            key = { index -> keySelector(items[index]) },
            contentType = { index -> ItemContentType.invoke(items[index]) },
            itemContent = ItemContent(items, actions, onUnblock, selectedIds, onSelect, 1)
        )
    }
}
