package app.solronix.ui2

private suspend fun DailyLifeViewModel.removeListCoroutine(label: String, onComplete: () -> Unit) {
    // Runs first; if the delete throws, state stays unchanged and onComplete is never called.
    repository.deleteList(label)
    // Drops the removed list, clears the shown items and the selection.
    while (true) {
        val current = stateFlow.value
        if (stateFlow.compareAndSet(current, current.copy(lists = current.lists.filterNot { it.id == label }, items = emptyList(), selectedList = null))) break
    }
    onComplete()
}

/** Starts removeListCoroutine (the list menu's Remove list). */
internal fun DailyLifeViewModel.removeList(listId: String, onComplete: () -> Unit) = runAction { removeListCoroutine(listId, onComplete) }
