/*
 * Creates one pending image message for a batch of photos and queues each photo for upload. After
 * validation, a single Message row is inserted with the first photo as its preview and every
 * photo's local path in mediaUrls. Then one pending-upload record per photo is upserted, all
 * pointing at that message id, and repository.finish() runs last. A failed check returns a Failure
 * before anything is written.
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

internal class AlbumUploadContinuation(private val photos: ArrayList<AlbumUploadItem>,
                                       private val repository: DefaultMediaRepository,
                                       private val chatId: String,
                                       private val accountId: String,
                                       private val text: String?,
                                       private val replyToId: String?,
                                       private val senderName: String?) {
    suspend operator fun invoke(): LoadState<Message> {
        if (photos.isEmpty()) return LoadState.Failure(AppError.ValidationError("No photos selected"))
        // Each photo is checked on its own against the image limit, not the batch total, so two
        // photos each under the limit pass even when their sum is over it.
        if (photos.any { it.size > MessageType.IMAGE.maxBytes() }) {
            return LoadState.Failure(AppError.ValidationError("One or more photos exceed ${MessageType.IMAGE.maxMb()} MB."))
        }
        val id = repository.idGenerator.newId()
        val now = repository.timeProvider.now()
        val first = photos.first()
        // sizeBytes is the batch total, e.g. photos of 2 MB and 3 MB give 5 MB; text that trims to
        // empty is stored as null.
        val message = Message(
            id = id,
            clientMessageId = id,
            chatId = chatId,
            senderId = accountId,
            type = MessageType.IMAGE,
            text = text?.trim()?.ifEmpty { null },
            createdAt = now,
            status = MessageStatus.PENDING,
            replyToId = replyToId,
            replyToSenderName = senderName,
            uploadProgress = 0,
            localMediaPath = first.localPath,
            mimeType = first.mime,
            sizeBytes = photos.sumOf { it.size },
            mediaUrls = photos.map { it.localPath }
        )
        repository.store.insert(message.toMessageEntity())
        photos.forEach { photo ->
            repository.pendingStore.upsert(
                PendingUpload(
                    clientMessageId = repository.idGenerator.clientId(),
                    messageId = id,
                    chatId = chatId,
                    localPath = photo.localPath,
                    mimeType = photo.mime,
                    sizeBytes = photo.size,
                    type = MessageType.IMAGE
                ).toUploadEntity()
            )
        }
        repository.finish()
        return LoadState.Success(message)
    }
}
