package app.solronix.ui2

/** Adds [name] with its [quantity] to the list [listId] as item [itemId] (SaveShoppingItemAction) and reloads the list's items. */
internal suspend fun addItem(viewModel: DailyLifeViewModel, listId: String, itemId: String, name: String, quantity: String, onDone: () -> Unit) {
    viewModel.dailyLifeApi.addItem(listId, itemId, name, quantity)
    val items = viewModel.dailyLifeApi.fetchListItems(listId)
    viewModel.update { copy(items = items) }
    onDone()
}
