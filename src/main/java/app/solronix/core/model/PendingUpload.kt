package app.solronix.core.model

/** One media file waiting to be uploaded for the message messageId. */
data class PendingUpload(
    val clientMessageId: String,
    val messageId: String,
    val chatId: String,
    val localPath: String?,
    val mimeType: String?,
    val sizeBytes: Long,
    val type: MessageType,
)
