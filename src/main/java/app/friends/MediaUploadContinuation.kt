/*
 * Creates a pending message for a single media file and queues it for upload. The size is checked
 * against the limit for the given type. On success one Message row and then one pending-upload
 * record are written, repository.finish() runs, and the in-memory message is returned. An
 * oversized file returns a Failure and writes nothing.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.solronix.core.model.PendingUpload
import local.toMessageEntity
import local.toUploadEntity
import app.load.state.AppError
import app.load.state.LoadState

internal class MediaUploadContinuation(private val type: MessageType,
                                       private val size: Long,
                                       private val repository: DefaultMediaRepository,
                                       private val chatId: String,
                                       private val recipientId: String,
                                       private val caption: String?,
                                       private val replyToId: String?,
                                       private val senderName: String?,
                                       private val fileName: String?,
                                       private val mimeType: String?,
                                       private val durationMillis: Long?) {
    suspend operator fun invoke(): LoadState<Message> {
        // The limit depends on type, so the same byte count can pass for one type and fail for
        // another; the error text uses the type's label and megabyte limit.
        if (size > type.maxBytes()) {
            return LoadState.Failure(AppError.ValidationError(
                "This ${type.label()} is too large. Maximum size is ${type.maxMb()} MB."
            ))
        }
        val messageId = repository.idGenerator.newId()
        // The message's own clientMessageId reuses messageId, while this separate id goes only to
        // the pending-upload record; messageId links the two.
        val clientMessageId = repository.idGenerator.clientId()
        val now = repository.timeProvider.now()
        val message = Message(
            id = messageId,
            clientMessageId = messageId,
            chatId = chatId,
            senderId = recipientId,
            type = type,
            text = caption?.trim()?.ifEmpty { null },
            createdAt = now,
            status = MessageStatus.PENDING,
            replyToId = replyToId,
            replyToSenderName = senderName,
            uploadProgress = 0,
            localMediaPath = fileName,
            mimeType = mimeType,
            sizeBytes = size,
            durationMs = durationMillis
        )
        repository.store.insert(message.toMessageEntity())
        repository.pendingStore.upsert(
            PendingUpload(
                clientMessageId = clientMessageId,
                messageId = messageId,
                chatId = chatId,
                localPath = fileName,
                mimeType = mimeType,
                sizeBytes = size,
                type = type
            ).toUploadEntity()
        )
        repository.finish()
        return LoadState.Success(message)
    }
}
