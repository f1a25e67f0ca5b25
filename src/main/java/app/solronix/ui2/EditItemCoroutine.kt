/*
 * Rejects a blank name or note, saves both trimmed (160 and 80 chars), refetches that list's items
 * into state, then calls onSaved.
 */
package app.solronix.ui2

import app.solronix.core.model.ShoppingItem

internal suspend fun editItemCoroutine(
    name: String,
    note: String,
    viewModel: DailyLifeViewModel,
    item: ShoppingItem,
    onSaved: () -> Unit,
) {
    require(name.trim().isNotEmpty() && note.trim().isNotEmpty())
    viewModel.api.updateItem(item, name.trim().take(160), note.trim().take(80))
    val items = viewModel.api.fetchItems(item.listId)
    viewModel.update { copy(items = items) }
    onSaved()
}
