/*
 * Fills a friend's dropdown with a selection toggle and a remove entry; choosing either one closes
 * the menu through the shared isExpanded flag.
 */
package app.solronix.friends

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Friend

internal class FriendMenuContent(
    private val pendingIds: Set<String>,
    private val friend: Friend,
    private val onSelectionChange: (String, Boolean) -> Unit,
    private val onRemove: (Friend) -> Unit,
    private val isExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Whether the friend's id is in pendingIds sets the toggle's label, its icon and the value
        // it sends: a friend in the set is sent false, one outside it true.
        val contains = pendingIds.contains(friend.user.id)
        DropdownMenuItem(
            text = { SelectionMenuText(contains)() },
            onClick = {
                onSelectionChange(friend.user.id, !contains)
                isExpanded.value = false
            },
            leadingIcon = { SelectionMenuIcon(contains)() }
        )
        // The menu closes before onRemove runs, the reverse of the toggle's order.
        DropdownMenuItem(
            text = PeopleComposables.RemoveFriendText,
            onClick = {
                isExpanded.value = false
                onRemove(friend)
            }
        )
    }
}
