/*
 * Renders one shopping list row for a given index of a lazy list. It reads the list at that index
 * and builds a subtitle from the member count and ownership. It also remembers an open action tied
 * to the navigator and that list. The row receives the title, the subtitle and the action.
 */
package app.solronix.ui2

import app.solronix.core.model.ShoppingList
import app.solronix.navigation.Navigator

internal class ShoppingListItemContent2(
    private val lists: ArrayList<ShoppingList>,
    private val membership: DailyLifeViewModel,
    private val onOpen: Navigator,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(
        item: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val k = composer
        var c = changed
        // The item and index each get their own flag pair: 4 or 2 for the item, and 32 or 16 for
        // the index. This applies only when the caller has not already supplied them.
        if ((changed and 6) == 0) {
            c = c or (if (k.changed(item)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            c = c or (if (k.changed(index)) 32 else 16)
        }
        // The row is skipped only when both item and index are marked unchanged and skipping is
        // allowed.
        if ((c and 0x93) == 0x92 && k.skipping) {
            k.skipToGroupEnd()
        } else {
            // The index must be within lists, or this throws.
            val list = lists[index]
            k.startReplaceGroup(1353907244)
            val title = list.title
            // The count adds one to memberIds, so the owner counts as a member beyond that list.
            // With two memberIds the subtitle starts "3 members ·".
            val memberCount = list.memberIds.size + 1
            val userId = membership.currentUserId()
            val subtitle = "$memberCount members \u00b7 " +
                (if (list.ownerId == userId) "Owned by you" else "Shared with you")
            k.startReplaceGroup(-94868968)
            val navigator = onOpen
            // A new action is built when either the navigator or the list instance changes, so a
            // replaced list object reopens with the new data.
            val invalid = k.changedInstance(navigator) or k.changedInstance(list)
            var onClick = k.rememberedValue()
            if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = OpenShoppingListAction(navigator, list)
                k.updateRememberedValue(onClick)
            }
            val openAction = onClick as () -> Unit
            k.endReplaceGroup()
            AddButtonLabelKt.ShoppingListRow(title, subtitle, openAction, k, 0)
            k.endReplaceGroup()
        }
    }
}
