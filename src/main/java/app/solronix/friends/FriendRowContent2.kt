/*
 * Draws one friend's row: a button that passes the friend's id to onSelect, and an options button
 * that opens a dropdown. The expanded flag belongs to the caller and is shared with
 * FriendMenuContent. The opener, a dismissal and each menu entry all write that same flag.
 */
package app.solronix.friends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.solronix.core.model.Friend

internal class FriendRowContent2(
    private val onSelect: (String) -> Unit,
    private val friend: Friend,
    private val expanded: MutableState<Boolean>,
    private val selectedIds: Set<String>,
    private val onToggle: (String, Boolean) -> Unit,
    private val onRemove: (Friend) -> Unit
) {

    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // onSelect receives only the user id, not the whole Friend.
            IconButton(
                onClick = { onSelect(friend.user.id) },
                content = PeopleComposables.ChatTopBar
            )
            // The menu is anchored to the box holding its opener button.
            Box {
                IconButton(
                    onClick = { expanded.value = true },
                    content = PeopleComposables.FriendOptionsTopBar
                )
                // Tapping outside the menu calls onDismissRequest, which clears the same flag the
                // opener set.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // The menu content is built whenever the menu composes and is invoked with the
                    // menu's ColumnScope; selectedIds become its pendingIds and onToggle its
                    // selection callback.
                    FriendMenuContent(
                        selectedIds,
                        friend,
                        onToggle,
                        onRemove,
                        expanded
                    )(this)
                }
            }
        }
    }
}
