package app.solronix.friends

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.friends.ContactEntry
import app.solronix.navigation.ProfileRouteHandler

/**
 * A content lambda for `LazyColumn` scopes.
 */
internal class PeopleListContent(
    private val items: List<ContactEntry>,
    private val peopleState: ProfileRouteHandler,
    private val rowContent: (ContactEntry) -> Unit,
    private val showHeader: Boolean,
    private val onAction: (ContactEntry) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The received header item is emitted before the rows every time, even when items is empty.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = PeopleComposables.ReceivedItem)

        // Keying rows by id keeps per-row state with its contact across reorders; ids must be
        // unique or LazyColumn throws.
        scope.items(items.size, key = { items[it].id }) { index ->
            FriendRequestContent(items, peopleState, rowContent, showHeader, onAction).run { Content(index) }
        }
    }
}
