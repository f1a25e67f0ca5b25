package app.solronix.ui2

import data.displayLength

private suspend fun DailyLifeViewModel.renameListCoroutine(listId: String, newName: String, onComplete: () -> Unit) {
    require(displayLength(newName) > 0)
    // The check above runs on the untrimmed name, before trimming and the 160-character cap.
    val cleanName = newName.trim().take(160)
    repository.renameList(listId, cleanName)
    refreshList(listId)
    onComplete()
}

/** Starts renameListCoroutine (the list menu's Rename). */
internal fun DailyLifeViewModel.renameList(listId: String, newName: String, onComplete: () -> Unit) = runAction { renameListCoroutine(listId, newName, onComplete) }
