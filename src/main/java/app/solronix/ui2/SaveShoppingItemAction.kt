package app.solronix.ui2

import androidx.compose.runtime.MutableState
import app.solronix.core.model.ShoppingItem

internal class SaveShoppingItemAction(
    private val item: ShoppingItem?,
    private val viewModel: DailyLifeViewModel,
    private val itemId: String,
    private val listId: String,
    private val unitState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val quantityState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
      // onDone clears only unit and note; the name and quantity fields keep their values.
      val onDone = {
        unitState.value = ""
        noteState.value = ""
      }
      // Name and quantity are read before runAction, so the action uses the values from click
      // time.
      val name = nameState.value
      val quantity = quantityState.value
      // A null item means a new entry is added under listId with itemId. Otherwise the existing
      // item is edited.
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
