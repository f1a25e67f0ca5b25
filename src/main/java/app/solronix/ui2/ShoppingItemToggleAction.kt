package app.solronix.ui2

import app.solronix.core.model.ShoppingItem

/**
 * Callback for a shopping item's checked change; the new value itself is ignored.
 */
fun ShoppingItemToggleAction(viewModel: DailyLifeViewModel, item: ShoppingItem): (Boolean) -> Unit = { _ ->
    viewModel.runAction { viewModel.toggleShoppingItem(item) }
}
