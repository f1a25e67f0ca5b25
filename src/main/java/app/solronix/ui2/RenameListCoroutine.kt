package app.solronix.ui2

import data.displayLength

private suspend fun DailyLifeViewModel.renameListCoroutine(listId: String, newName: String, onComplete: () -> Unit) {
    val cleanName = newName.trim().take(160)
    require(displayLength(cleanName) > 0)
    // The check above runs on the name after trimming and the 160-character cap.
    repository.renameList(listId, cleanName)
    refreshList(listId)
    onComplete()
}

/** Starts renameListCoroutine (the rename dialog's Save, ActionRunner's renameListAction: the new name first). */
internal fun DailyLifeViewModel.renameList(newName: String, listId: String, onComplete: () -> Unit) = runAction { renameListCoroutine(listId, newName, onComplete) }

/** The view model ActionRunner's renameListAction renames a shopping list through. */
typealias ListsViewModel = DailyLifeViewModel
