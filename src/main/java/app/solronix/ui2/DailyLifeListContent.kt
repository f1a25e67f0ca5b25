/*
 * Builds the rows of a lazy list for one shopping list from the shared item state. A header row
 * always comes first. With no list, a missing-list row follows and nothing else is added. With a
 * list, the rows are a purchased summary, the list's own row, one row per item, an empty-list row
 * when there are no items, and a footer.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.solronix.core.model.ShoppingList

class DailyLifeListContent(
    private val itemsState: MutableState<DailyUiState>,
    private val isDialogOpen: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
    private val quantityState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val shoppingList: ShoppingList?,
    private val viewModel: DailyLifeViewModel,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyListScope: LazyListScope) {
    lazyListScope.item { app.settings.ListHeader(viewModel, itemsState) }
    // A null list stops after the missing-list row, so no summary, item rows or footer are added.
    if (shoppingList == null) {
      lazyListScope.item { MissingListItem(itemsState) }
      return
    }
    lazyListScope.item { PurchasedSummary(itemsState) }
    lazyListScope.item {
      ShoppingListItemContent(shoppingList, viewModel, isDialogOpen, itemsState, isSheetOpen)
    }
    // Item ids are the row keys, and lazy lists require keys to be unique, so two items sharing an
    // id would throw.
    lazyListScope.items(items = itemsState.value.items, key = { item -> item.id }) { item ->
      ShoppingItemListEntry(item, viewModel, itemsState, quantityState, expandedState)
    }
    // The empty-list row is read from the same state snapshot as the item rows, so it shows only
    // when no item rows were added.
    if (itemsState.value.items.isEmpty()) lazyListScope.item(content = ListScreenLambdas.noItems)
    lazyListScope.item(content = ListScreenLambdas.footer)
  }
}
