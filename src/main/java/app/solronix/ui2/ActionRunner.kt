/*
 * Builds click handlers that read their State values only at click time, so they submit the
 * current text.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The dialog is hidden only through the callback given to renameList, not right after the call.
 */
internal fun renameListAction(
    viewModel: ListsViewModel,
    listId: String,
    title: State<String>,
    dialogVisible: MutableState<Boolean>,
): () -> Unit = {
    viewModel.renameList(title.value, listId) { dialogVisible.value = false }
}

internal fun saveAction(
    onSave: (String, String, String) -> Unit,
    first: State<String>,
    second: State<String>,
    third: State<String>,
): () -> Unit = {
    onSave(first.value, second.value, third.value)
}
