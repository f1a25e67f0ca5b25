/*
 * Retries sending one stored message. A missing message fails, an already-sent one succeeds
 * without resending, an unfinished upload triggers the outbox and fails, and any other message is
 * reset to PENDING and sent again.
 */
package app.friends

import app.mapper.EntityMappers
import app.load.state.AppError
import app.load.state.LoadState

suspend fun DefaultMessageRepository.retryMessage(messageId: String): LoadState<Unit> {
        val entity = localStore.getById(messageId)
            ?: return LoadState.Failure(AppError.Unknown("Message not found"))
        // Either marker means the server already has the message, so repeated retries do not send
        // duplicates.
        if (entity.status == "SENT" || entity.serverMessageId != null) {
            return LoadState.Success(Unit)
        }
        // A local attachment without a remote URL is still uploading; nudge the outbox instead of resending.
        if (entity.localMediaPath != null && entity.mediaUrl == null) {
            outboxScheduler.trigger()
            return LoadState.Failure(AppError.Unknown("Attachment upload is not complete yet."))
        }
        // Server fields are cleared before resending, so the row reads as unsent while the call
        // runs.
        localStore.updateStatus(messageId, "PENDING", serverMessageId = null, createdAtServer = null)
        val message = EntityMappers.toMessage(entity)
        return when (val result = sendSerialized(message).toLoadState()) {
            is LoadState.Success -> LoadState.Success(Unit)
            is LoadState.Failure -> result
            LoadState.Loading -> LoadState.Loading
        }
    }
