/*
 * Restores a chat on the server, then forces an inbox refresh.
 */
package app.friends

import app.load.state.LoadState

class RestoreConversationContinuation(
    private val repository: DefaultConversationRepository,
    private val chatId: String,
) {
    suspend operator fun invoke() {
        repository.restApi.restoreChat(chatId)
        val refresh = repository.refreshConversations(true)
        // A failed refresh surfaces as an exception even though the remote restore has already
        // happened.
        if (refresh is LoadState.Failure) {
            throw IllegalStateException("Chat restored remotely, but the local inbox could not refresh.")
        }
    }
}
