/*
 * Supplies a padded list body for a shopping list screen: a full-size LazyColumn offset by the
 * incoming PaddingValues. Its rows come from shoppingListItems, which receives every state and the
 * view model unchanged.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.ShoppingList

internal class ShoppingListContent(
    private val nameState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val itemState: MutableState<ShoppingItem?>,
    private val editedItemState: MutableState<ShoppingItem?>,
    private val shoppingList: ShoppingList,
    private val viewModel: DailyLifeViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(p1: PaddingValues) {
      LazyColumn(
          modifier = Modifier.fillMaxSize().padding(p1),
          contentPadding = PaddingValues(16.dp),
          verticalArrangement = Arrangement.spacedBy(10.dp),
      ) {
        shoppingListItems(
            nameState,
            loadingState,
            pendingState,
            itemState,
            editedItemState,
            shoppingList,
            viewModel,
        )
      }
    }
}
