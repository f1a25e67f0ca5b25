/*
 * Builds one lazy-list item per index, with the branch chosen by kind. Kind 0 renders a PhotoItem
 * for an attachment Uri, with move, remove, dispatch, conversation and replace callbacks that all
 * share the selection list. Any other kind renders a FriendRequestCard for a FriendRequest. The
 * meaning of the constructor's Any fields depends on kind, and each branch casts them to its own
 * types.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.FriendRequest
import app.solronix.friends.FriendRequestRow2
import app.solronix.navigation.ProfileRouteHandler
import app.solronix.ui.FriendRequestCard
import app.chat.ui2.HomeActionCallback

/**
 * Field types are fixed per kind: for kind 0, selection, lookup, extra and store are
 * MutableStates; for kind 1 they are a ProfileRouteHandler, a callback, a Set<String> and a
 * callback.
 */
internal class ItemContent(
    private val kind: Int,
    private val uris: List<*>,
    private val selection: Any,
    private val lookup: Any,
    private val extra: Any,
    private val store: Any,
) {
    @Composable
    operator fun invoke(
        scope: Any,
        index: Int,
    ) = when (kind) {
        0 -> {
            val uri = uris[index] as Uri
            val number = index + 1
            val first = index > 0
            var list = selection as MutableState<List<Uri>>
            // True only when another item follows: with 3 items, index 1 gives true and index 2
            // gives false.
            val last = index < list.value.lastIndex
            // Keyed on list and index, so a row that changes position gets actions bound to its
            // new index.
            val moveUp = remember(list, index) { MoveAttachmentUpAction(list, index) }
            val moveDown = remember(list, index) { MoveAttachmentDownAction(list, index) }
            val removeAction = remember(list, index) { RemoveAttachmentAction(list, index) }
            // Keyed only on uri, because these actions act on the item itself and not on its
            // position.
            val dispatchAction = remember(uri) { ActionDispatcher(1, uri, extra as MutableState<Any>) }
            var kindLookup = lookup as MutableState<Map<Uri, Uri>>
            val conversationAction = remember(uri) { ConversationActionRunnable(0, uri, store as MutableState<Any>) }
            // The flag passed to PhotoItem is whether lookup already holds an entry for this uri.
            PhotoItem(uri, index, first, last, moveUp as () -> Unit, moveDown as () -> Unit, removeAction as () -> Unit, dispatchAction as () -> Unit, conversationAction, kindLookup.value.containsKey(uri), remember(kindLookup, uri, list) { ReplaceUriAction(uri, kindLookup, list) })
        }
        else -> {
            val row = uris[index] as FriendRequest
            // A null name or message falls back to fixed text, so the card never shows an empty
            // field.
            val name = row.fromName ?: "Someone"
            val message = row.message ?: "wants to be your friend"
            FriendRequestCard(name, null, message, { LeadingContent(row, 3) }, { FriendRequestRow2(lookup as (FriendRequest) -> Unit, row, extra as Set<String>, store as (FriendRequest) -> Unit)() }, remember(selection as ProfileRouteHandler, row) { HomeActionCallback(1, selection as ProfileRouteHandler, row) })
        }
    }
}

/** A friend request row's avatar (ItemContent kind 1): the sender's photo or initials. */
@Composable
internal fun LeadingContent(request: FriendRequest, kind: Int) = app.solronix.ui.drawAvatar(request.fromAvatar, request.fromName)

/** A friend's pick in the new group's list, under the name ConversationActionRunnable kind 1 calls. */
internal fun groups.CreateGroupViewModel.toggleMember(userId: String) = toggleFriend(userId)
