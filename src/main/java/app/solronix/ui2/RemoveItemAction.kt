/*
 * Deletes an item in the repository, then drops it from the view model's state and calls the
 * callback.
 */
package app.solronix.ui2

import app.solronix.core.model.ShoppingItem
import kotlinx.coroutines.flow.update

class RemoveItemAction(
    private val viewModel: DailyLifeViewModel,
    private val item: ShoppingItem,
    private val onRemoved: () -> Unit,
) {
  suspend fun run() {
    viewModel.repository.deleteItem(item)
    // Removal matches by id, so every item sharing that id leaves the list. It runs only after the
    // delete returns without throwing.
    viewModel.stateFlow.update { uiState ->
      uiState.copy(items = uiState.items.filterNot {
          r: ShoppingItem ->
        return@filterNot r.id == item.id
      }
      )
    }
    onRemoved()
  }

}
