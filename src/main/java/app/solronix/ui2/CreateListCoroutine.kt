package app.solronix.ui2

internal suspend fun createListCoroutine(
    listName: String,
    viewModel: DailyLifeViewModel,
    listId: String,
    onCreated: () -> Unit,
) {
    require(listName.trim().isNotEmpty())
    val list = viewModel.api.createShoppingList(listId, listName.trim().take(160))
    viewModel.update {
        // Replaces any earlier entry with this id, so the list never holds it twice.
        copy(lists = lists.filterNot { it.id == listId } + list)
    }
    onCreated()
}
