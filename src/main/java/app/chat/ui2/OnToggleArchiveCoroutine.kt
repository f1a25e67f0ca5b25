/*
 * Flips a conversation's archived flag by passing the negated current value to respondToRequest,
 * and invokes onComplete only after that call returns normally. Failures set errorMessage, while
 * cancellation is rethrown so the coroutine still stops.
 */
package app.chat.ui2

import app.solronix.core.model.Conversation

import java.util.concurrent.CancellationException

internal class OnToggleArchiveCoroutine(
    private val viewModel: HomeViewModel,
    private val conversation: Conversation,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        try {
            viewModel.conversationRepository.respondToRequest(conversation.id, !conversation.isArchived)
            onComplete()
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (_: Exception) {
            viewModel.errorMessage.value = "Couldn't change archive status. Check your connection and retry."
        }
    }
}
