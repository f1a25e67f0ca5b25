package app.friends

import app.load.state.LoadState
import app.solronix.core.model.SavedMessage
import kotlinx.coroutines.flow.StateFlow

/** The saved-messages repository, under the name its callers use (SavedMessageStore.java is its compiled shape). */
interface SavedMessageStore {
    fun observeSaved(): StateFlow<List<SavedMessage>>

    suspend fun saveMessage(message: SavedMessage): LoadState<Unit>

    suspend fun deleteSaved(messageId: String): LoadState<Unit>

    /** Reloads the saved list from the server. */
    suspend fun clearSaved(): LoadState<Unit>

    // Names other callers use.
    suspend fun refresh() = clearSaved()

    suspend fun deleteMessage(messageId: String) = deleteSaved(messageId)
}
