/*
 * Retries a failed message from the view model's scope. An attachment with no media URL is handed
 * back to the message service by its queue id, and a notice or an error is set depending on the
 * boolean it returns. Any other message goes through remoteChatService, and a Failure result is
 * mapped to an error string. After that, a separate coroutine syncs pending messages and ignores
 * every error except cancellation.
 */
package app.chat.presentation

import java.util.concurrent.CancellationException
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private class RetryUploadAction(private val viewModel: ChatViewModel) {
    suspend fun run() {
        try {
            viewModel.messageService.syncPending()
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Throwable) {
        }
    }
}

private class RetryCoroutine(private val message: Message, private val viewModel: ChatViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val attachmentType: Set<MessageType> = setOf<MessageType>(MessageType.IMAGE, MessageType.VIDEO, MessageType.AUDIO, MessageType.FILE)
        val isAttachment = attachmentType.contains(this.message.type)
        val attachmentUrl = this.message.mediaUrl
        val messageValue = this.message.id
        // Only attachments whose mediaUrl is null or blank take this path. An attachment that
        // already has a URL falls through to the remoteChatService call.
        if (isAttachment && (attachmentUrl == null || attachmentUrl.isBlank())) {
            // The message id is used as the queue id when clientMessageId is null.
            val queueId = this.message.clientMessageId ?: messageValue
            val delivered = viewModel.messageService.editMessage(queueId)
            if (!delivered) {
                viewModel.errorFlow.value = "This attachment cannot be retried. Select the file again to resend it."
            } else {
                viewModel.noticeFlow.value = "Retrying attachment upload…"
            }
            // Returning here means the attachment path never triggers syncPending.
            return
        }
        val result = viewModel.remoteChatService.`message`(messageValue)
        if (result is LoadState.Failure) {
            viewModel.errorFlow.value = ErrorMapper.toMessage(result.error)
        }
        // The sync runs in a child coroutine of the given scope, so run returns without waiting
        // for it.
        scope.launch {
            RetryUploadAction(viewModel).run()
        }
    }
}

/** Retries a failed message (MessageContent's retry): an attachment's upload is queued again, a text is sent again. */
fun ChatViewModel.retryMessage(message: Message) {
    viewModelScope.launch { RetryCoroutine(message, this@retryMessage).run(this) }
}

/** Sends what waits in the outbox (RetryUploadFunction's callback). */
fun ChatViewModel.retryUpload() {
    viewModelScope.launch { RetryUploadAction(this@retryUpload).run() }
}
