/*
 * Fills a lazy list with shortcuts, showing an optional recent-chats block before one row per
 * item.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat.presentation.ForwardDestination as ShortcutItem

class ShortcutListContent(
    private val recentLabel: String,
    private val items: List<ShortcutItem>,
    private val pinnedIds: Set<String>,
    private val onShortcutClick: (ShortcutItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The recent-chats block is added only when recentLabel is blank; with any non-blank
        // label, only the rows are listed.
        if (recentLabel.isBlank()) {
            lazyListScope.item(key = "recent-shortcuts") {
                RecentChatsContent(
                    items = items,
                    pinnedIds = pinnedIds,
                    onShortcutClick = onShortcutClick,
                )
            }
        }
        // Item ids act as lazy-list keys, so they must be unique and differ from
        // "recent-shortcuts", because duplicate keys make the list throw.
        lazyListScope.items(items, key = { it.id }) { item ->
            ContactRowContent(
                item = item,
                pinnedIds = pinnedIds,
                onShortcutClick = onShortcutClick,
            )
        }
    }
}
