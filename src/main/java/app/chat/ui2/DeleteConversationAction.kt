/*
 * Calls the repository's reportFriend with the conversation id, then runs onDeleted; on any
 * failure other than cancellation, onDeleted is skipped and HomeViewModel shows an error message.
 */
package app.chat.ui2

import app.solronix.core.model.Conversation
import java.util.concurrent.CancellationException

internal class DeleteConversationAction(
    private val viewModel: HomeViewModel,
    private val conversation: Conversation,
    private val onDeleted: () -> Unit
) {
    suspend operator fun invoke() {
        try {
            viewModel.conversationRepository.reportFriend(conversation.id)
            onDeleted()
        } catch (error: CancellationException) {
            // Rethrown so cancellation ends the coroutine.
            throw error
        } catch (error: Exception) {
            viewModel._error.value =
                "Couldn't delete this conversation. Check your connection and permissions."
        }
    }
}
