/*
 * Clears the current conversation's messages, then shows a confirmation snackbar only if clearing
 * did not throw.
 */
package app.chat.presentation

internal class ClearChatContinuation(
    private val viewModel: ChatInfoViewModel,
) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        viewModel.messageRepository.clear(viewModel.conversationId)
        viewModel.snackbarMessages.value = "Chat cleared"
    }
}
