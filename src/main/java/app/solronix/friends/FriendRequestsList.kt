/*
 * Fills a lazy list with a fixed header item followed by one row per friend request. Keys and
 * content types come from ItemActionHandler over the same list, and each row is drawn by
 * FriendRequestItem2 with the shared view state, action and enabled flag.
 */
package app.solronix.friends

import app.solronix.core.model.FriendRequest
import app.solronix.contacts.ContactEntry as RequestKey
import app.solronix.people.PeopleUiState
import app.solronix.ui2.ItemActionHandler
import androidx.compose.runtime.currentComposer

class FriendRequestsList(
    val requests: List<FriendRequest>,
    val viewState: PeopleUiState,
    val itemAction: (FriendRequest) -> Unit,
    val enabled: Boolean,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope) {
        p1.item(null, null, PeopleComposables.SentItem)
        val requestKey = RequestKey(4)
        val list = requests
        val size = list.size
        val keyAt = ItemActionHandler(1, requestKey, list)
        val contentTypeAt = ItemActionHandler(0, NullLambda, list)
        val itemContent = FriendRequestItem2(list, viewState, itemAction, enabled)
        // Every row passes changed flags of 0, which leaves FriendRequestItem2 to ask the composer
        // itself whether its scope and index changed.
        p1.items(size, keyAt, contentTypeAt) { index -> itemContent(this, index, currentComposer, 0) }
    }
}
