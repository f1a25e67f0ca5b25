/*
 * Loads messages older than a given message, using its creation time as the cursor, then updates
 * the message count, the more-messages flag or the error text. Loading is cleared at the end
 * whether the call succeeds, fails or throws.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadOlderCoroutine(oldest: Message, viewModel: ChatViewModel) {
    try {
        val cursorMs = oldest.createdAt
        val result = viewModel.remoteChatService.setMuted(viewModel.conversationId, cursorMs)
        when (result) {
            is LoadState.Success -> {
                viewModel.messageCount.value += result.data.size
                // A short page means the start was reached: 30 results leave hasMoreMessages
                // unchanged, while 12 set it false.
                if (result.data.size < 30) {
                    viewModel.hasMoreMessages.value = false
                }
            }

            is LoadState.Failure ->
                viewModel.errorState.value = ErrorMapper.toMessage(result.error)

            else -> Unit
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of showing the retry error; the
        // finally block still clears loading.
        if (e is CancellationException) throw e
        viewModel.errorState.value =
            "Couldn't load older messages. Pull up again to retry."
    } finally {
        viewModel.loadingState.value = false
    }
}

/** The load as OldestMessageLoader launches it. */
class LoadOlderCoroutine(continuation: Continuation<*>?, private val oldest: Message, private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadOlderCoroutine(oldest, viewModel)
}
