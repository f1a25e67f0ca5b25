package local

import app.mapper.EntityMappers
import app.solronix.core.model.Message
import app.solronix.core.model.PendingUpload
import app.solronix.core.model.UploadState
import entity.MediaUploadItem

fun Message.toMessageEntity() = EntityMappers.toMessageRecord(this)

/** clientMessageId keys the row (uploadId); the row's clientMessageId is the message it belongs to. */
fun PendingUpload.toUploadEntity() = MediaUploadItem(clientMessageId, messageId, chatId, localPath.orEmpty(), mimeType.orEmpty(),
    sizeBytes, type.name, 0, 0, null, null, UploadState.QUEUED.name)
