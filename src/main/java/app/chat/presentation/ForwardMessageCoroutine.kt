/*
 * Resends a message to the current conversation as the signed-in user, with the composer's current
 * text, and may report the outcome as a notice.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import app.load.state.LoadState

suspend fun forwardMessageCoroutine(message: Message, viewModel: ChatViewModel) {
    // Without a session, nothing is sent and no notice is shown.
    val user = viewModel.session.value ?: return
    val displayName = user.displayName
    val text = viewModel.composerText.value

    val result = viewModel.remoteChatService.resendMessage(message,
        viewModel.conversationId,
        user.userId, displayName, text, null)
    // The notice appears only when the session user matches currentUserId(); any result other than
    // Success gets the retry text.
    if (user.userId == viewModel.currentUserId()) {
        viewModel.infoMessage.value =
            when (result) {
                is LoadState.Success -> "Attachment added to the send queue"
                else -> "Couldn't send this attachment. Check your connection and try again."
            }
    }
}
