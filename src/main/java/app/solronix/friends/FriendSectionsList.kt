/*
 * Fills a lazy list with one item per entry of items. Keys come from ItemActionHandler with a
 * ContactEntry, and content types come from ItemActionHandler with NoContentType. Each item is
 * drawn by FriendItemLambda with the click, favorite-toggle and remove callbacks and the set of
 * favorite ids.
 */
package app.solronix.friends

import app.solronix.contacts.ContactEntry
import app.solronix.core.model.Friend
import app.solronix.friends.FriendItemLambda as FriendSectionContent
import app.solronix.friends.NullLambda as NoContentType
import app.solronix.navigation.ProfileRouteHandler
import app.solronix.people.PeopleUiState
import app.solronix.ui2.ItemActionHandler

class FriendSectionsList(
    val items: List<Any>,
    val viewState: PeopleUiState,
    val onClick: (Friend) -> Unit,
    val friendIds: Set<String>,
    val onFavoriteToggle: (String, Boolean) -> Unit,
    val onRemove: (Friend) -> Unit,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope) {
        val entryKey = ContactEntry(4)
        val list = items
        val size = list.size
        val keyAt = ItemActionHandler(1, entryKey, list)
        val contentTypeAt = ItemActionHandler(0, NoContentType, list)
        // items is cast to List<Friend> without checking its elements, so a non-Friend entry fails
        // only when it is read. viewState must also be a ProfileRouteHandler, or this cast throws
        // ClassCastException.
        val itemContent = FriendSectionContent(list as List<Friend>, viewState as ProfileRouteHandler, onClick, friendIds, onFavoriteToggle, onRemove)
        p1.items(size, keyAt, contentTypeAt) { index -> itemContent(this, index) }
    }
}
