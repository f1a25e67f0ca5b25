package app.solronix.friends

import androidx.compose.foundation.lazy.LazyListScope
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
        // While the hub is busy every sender counts as being processed, so all rows' buttons are off.
        FriendListContent(items, peopleState, rowContent, if (showHeader) items.map { it.fromUserId }.toSet() else emptySet(), onAction)(scope)
    }
}
