package app.solronix.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** AddItemAction's launchable form of createListCoroutine (the trailing null is the unused continuation); a failure goes to the state's error. */
@Suppress("UNUSED_PARAMETER")
internal fun CreateCheckInCoroutine(listName: String, viewModel: DailyLifeViewModel, listId: String, onCreated: () -> Unit,
    completion: Continuation<*>?): (CoroutineScope, Continuation<in Unit>) -> Any? = { _, _ ->
    viewModel.runAction { createListCoroutine(listName, viewModel, listId, onCreated) }
}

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
