package app.settings

import app.load.state.LoadState

/**
 * Owns one background `deleteMessage` request initiated by
 * [SavedMessagesViewModel.delete] and keeps its fields and methods together.
 */
internal class DeleteSavedMessageJob(
    private val viewModel: SavedMessagesViewModel,
    private val messageId: String,
    private val onDeleted: () -> Unit
) {
    suspend fun run(): LoadState<Unit> {
        val result = viewModel.repository.deleteMessage(messageId)
        if (result is LoadState.Success) onDeleted()
        return result
    }
}
