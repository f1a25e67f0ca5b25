/*
 * Draws one shopping item row with a purchase checkbox, the item's name and quantity, and an
 * options menu. Ticking the box calls setPurchased on the view model. The menu's open flag and the
 * item chosen for editing or removal live in MutableState objects owned by the caller, and the
 * card only writes them. While state reports busy, the checkbox and the menu button are disabled.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ShoppingItem
import app.solronix.feature.dailylife.DailyLifeViewModel
import app.solronix.ui2.DailyUiState

@Composable
internal fun ShoppingItemCard(item: ShoppingItem, viewModel: DailyLifeViewModel, state: State<DailyUiState>, menuOpen: MutableState<Boolean>, editItem: MutableState<ShoppingItem?>, sharingList: MutableState<ShoppingItem?>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = item.purchased,
            onCheckedChange = remember(viewModel, item) { ShoppingItemToggleAction(viewModel, item) },
            enabled = !state.value.busy,
        )
        // Weight 1 lets the text column take all leftover width, which pushes the menu button to
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, fontWeight = FontWeight.Medium)
            Text("Quantity: ${item.quantity}", style = MaterialTheme.typography.bodySmall)
        }
        Box {
            // Remembered with no keys, so the click handler is built once and keeps the menuOpen
            // state passed on first composition.
            IconButton(onClick = remember { SetTrueAction(menuOpen) as () -> Unit }, enabled = !state.value.busy, content = ListScreenLambdas.itemOptionsIcon)
            DropdownMenu(expanded = menuOpen.value, onDismissRequest = remember { SetFalseAction(menuOpen) as () -> Unit }) {
                ItemDropdownMenuContent(item, menuOpen, editItem, sharingList)
            }
        }
    }
}

@Composable
private fun ItemDropdownMenuContent(item: ShoppingItem, menuOpen: MutableState<Boolean>, editItem: MutableState<ShoppingItem?>, sharingList: MutableState<ShoppingItem?>) {
    // Edit item opens the item editor on this item; Remove item asks to confirm its removal (sharingList holds the item to remove).
    DropdownMenuItem(ListScreenLambdas.editItemMenuText, { menuOpen.value = false; editItem.value = item })
    // Each entry clears menuOpen first, then sets its target state.
    DropdownMenuItem(ListScreenLambdas.removeItemMenuText, { menuOpen.value = false; sharingList.value = item })
}

private class ShoppingItemToggleAction(val viewModel: DailyLifeViewModel, val item: ShoppingItem) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.setPurchased(item, checked)
    }
}
