/*
 * Adds one lazy-list row per shopping item, each wrapping ShoppingItemCard in a Card.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.solronix.core.model.ShoppingItem

/**
 * Each row keeps its own remembered editing flag, while selectedItem, name and quantity are single
 * holders shared by all rows.
 */
internal fun LazyListScope.ShoppingItemListEntry(
    items: List<ShoppingItem>,
    vm: DailyViewModel,
    selectedItem: MutableState<ShoppingItem?>,
    name: MutableState<String>,
    quantity: MutableState<String>,
) {
    // No key is given, so remembered row state follows list position, and a row's editing flag can
    // move to another item if the list reorders.
    items(items) { item ->
        val editing = remember { mutableStateOf(false) }
        Card {
            ShoppingItemCard(item, vm, selectedItem, editing, name, quantity)
        }
    }
}
