/*
 * Builds the Edit and Delete entries of an item's dropdown menu; each click closes the menu and
 * then stores the item in the matching editing or deleting state.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.ShoppingItem

@Composable
private fun ColumnScope.ItemDropdownMenuContent(
    item: ShoppingItem,
    menuExpanded: MutableState<Boolean>,
    editingItem: MutableState<ShoppingItem?>,
    deletingItem: MutableState<ShoppingItem?>,
) {
    DropdownMenuItem(
        text = { Text("Edit") },
        onClick = remember(item) {
            {
                menuExpanded.value = false
                editingItem.value = item
            }
        },
    )
    DropdownMenuItem(
        text = { Text("Delete") },
        onClick = remember(item) {
            {
                menuExpanded.value = false
                deletingItem.value = item
            }
        },
    )
}
