/*
 * Saves the shopping item editor's values. With no existing item it adds a new one to the list;
 * otherwise it edits that item. Both paths run through viewModel.runAction with a callback that
 * closes the editor.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import app.solronix.core.model.ShoppingItem

internal class SaveShoppingItemAction(
    private val item: ShoppingItem?,
    private val viewModel: DailyLifeViewModel,
    private val itemId: String,
    private val listId: String,
    private val unitState: MutableState<Boolean>,
    private val noteState: MutableState<ShoppingItem?>,
    private val nameState: MutableState<String>,
    private val quantityState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
      // onDone closes the editor (unitState, its visibility) and clears the edited item (noteState); the name and quantity fields keep their values.
      val onDone = {
        unitState.value = false
        noteState.value = null
      }
      // Name and quantity are read when invoke runs, before the work is handed to runAction, so
      // the saved values are the ones shown at the moment of the click.
      val name = nameState.value
      val quantity = quantityState.value
      if (item == null) {
        viewModel.runAction {
          addItem(
              viewModel,
              listId,
              itemId,
              name,
              quantity,
              onDone,
          )
        }
      } else {
        viewModel.runAction {
          editItemCoroutine(
              name,
              quantity,
              viewModel,
              item,
              onDone,
          )
        }
      }
    }
}
