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
        // Bits from the item and index checks are merged in only when the caller left those bits
        // of changed unset.
        if ((changed and 6) == 0) {
            c = c or (if (k.J(item)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            c = c or (if (k.i(index)) 32 else 16)
        }
        if ((c and 0x93) == 0x92 && k.t()) {
            k.x()
        } else {
            val list = lists[index]
            k.K(1353907244)
            val title = list.title
            // The count is memberIds plus one, so two ids show "3 members · …".
            val memberCount = list.memberIds.size + 1
            val userId = membership.currentUserId()
            val subtitle = "$memberCount members \u00b7 " +
                (if (list.ownerId == userId) "Owned by you" else "Shared with you")
            k.K(-94868968)
            val navigator = onOpen
            val invalid = k.l(navigator) or k.l(list)
            var onClick = k.g()
            // The click action is rebuilt only when navigator or list changed or no value is
            // stored yet; otherwise the stored instance is reused.
            if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = OpenShoppingListAction(navigator, list)
                k.D(onClick)
            }
            val openAction = onClick as () -> Unit
            k.C()
            AddButtonLabelKt.ShoppingListRow(title, subtitle, openAction, k, 0)
            k.C()
        }
    }
}
