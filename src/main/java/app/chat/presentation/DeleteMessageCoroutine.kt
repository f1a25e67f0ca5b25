/*
 * Fetches the thread for the message's id from the remote chat service and, only on failure, puts
 * the mapped error text into errorState.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import app.load.state.LoadState
import app.network.error.ErrorMapper

suspend fun deleteMessageCoroutine(message: Message, viewModel: ChatViewModel) {
    when (val result = viewModel.remoteChatService.getThread(message.id)) {
        is LoadState.Failure -> viewModel.errorState.value = ErrorMapper.toMessage(result.error)
        else -> Unit
    }
}
