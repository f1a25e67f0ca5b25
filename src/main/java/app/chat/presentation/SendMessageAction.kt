/*
 * Sends a chat message in two stages. It first asks the privacy API whether the message goes as a
 * message request, then sends through the repository if the privacy step did not settle it.
 * SendMessageAction exposes this as a suspend lambda taking a CoroutineScope.
 */
package app.chat.presentation

import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import app.load.state.LoadState
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun sendMessage(viewModel: ChatViewModel, chatId: String, content: String?) {
    // Set when the privacy step either sent a request or reported an error; either way the send
    // ends there.
    var handledByPrivacy = false
    try {
        val request = viewModel.privacyApi.sendMessageRequest(viewModel.conversationId, chatId)
        if (request) {
            viewModel.sendStatus.value = "Message request sent. Media and calls require acceptance and caller permission."
            handledByPrivacy = true
        }
    } catch (exception: Exception) {
        // Cancellation is rethrown so the coroutine still stops.
        if (exception is CancellationException) throw exception
        // Network failures fall through to a regular send.
        if (exception !is IOException) {
            viewModel.errorMessage.value = chatId
            viewModel.sendError.value = "This message could not be sent. Check the recipient's message permissions and try again."
            handledByPrivacy = true
        }
    }
    if (handledByPrivacy) return
    val session = viewModel.authSession.session.value
    // The display name is null when no session is loaded, and the draft store's current state goes
    // along with the send.
    val result = viewModel.repository.sendMessage(viewModel.conversationId, viewModel.senderId(), session?.displayName, viewModel.draftStore.state.value, chatId, content)
    if (result is LoadState.Failure) viewModel.sendError.value = ErrorMapper.toMessage(result.error)
}

/**
 * SendMessageHandler's send: [text], a reply to [replyToId] when set. A first message to someone who is no
 * friend goes as a message request (sendMessage above).
 */
internal class SendMessageAction(private val viewModel: ChatViewModel, private val text: String, private val replyToId: String?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendMessage(viewModel, text, replyToId)
}
