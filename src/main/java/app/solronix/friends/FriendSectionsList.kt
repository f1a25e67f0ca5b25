package app.solronix.friends

import app.solronix.contacts.ContactEntry
import app.solronix.people.PeopleUiState
import app.solronix.ui2.ItemActionHandler

/**
 * items holds mixed entries, which is why each row gets a key and content type by index. An empty
 * list emits no rows.
 */
class FriendSectionsList(
    val items: List<Any>,
    val viewState: PeopleUiState,
    val onClick: (Any) -> Unit,
    val friendIds: Set<String>,
    val onFavoriteToggle: (String, Boolean) -> Unit,
    val onRemove: (String) -> Unit,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope) {
        val entryKey = ContactEntry(4)
        val list = items
        val size = list.size
        val keyAt = ItemActionHandler(1, entryKey, list)
        // Size, keys, content types and row content all come from the same list, so an index never
        // points past items.
        val contentTypeAt = IndexedItemList(NoContentType, list)
        val itemContent = FriendSectionContent(list, viewState, onClick, friendIds, onFavoriteToggle, onRemove)
        p1.items(size, keyAt, contentTypeAt, androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, itemContent))
    }
}
