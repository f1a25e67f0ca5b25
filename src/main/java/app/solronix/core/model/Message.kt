package app.solronix.core.model

/**
 * A chat message. id is the local id; clientMessageId is the id the send is deduplicated by and
 * remoteId the server's id once sent. createdAt is epoch milliseconds.
 */
data class Message(
    val id: String,
    val clientMessageId: String? = null,
    val chatId: String,
    val senderId: String,
    val recipientId: String? = null,
    val type: MessageType,
    @JvmField val text: String? = null,
    val mediaUrl: String? = null,
    val thumbnailUrl: String? = null,
    val createdAt: Long,
    val status: MessageStatus,
    val replyToId: String? = null,
    val replyToSenderName: String? = null,
    val replyPreviewType: String? = null,
    val senderName: String? = null,
    val threadId: String? = null,
    val remoteId: String? = null,
    val uploadProgress: Int? = null,
    val localMediaPath: String? = null,
    val mimeType: String? = null,
    val sizeBytes: Long? = null,
    val durationMs: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val liveExpiresAt: Long? = null,
    val mediaUrls: List<String> = emptyList(),
    val caption: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val pollQuestion: String? = null,
    val pollOptions: List<String> = emptyList(),
    val reactions: Map<String, List<String>> = emptyMap(),
    val isDeleted: Boolean = false,
    val editedAt: Long? = null,
    val forwardedFrom: String? = null,
    val originalSenderId: String? = null,
    val isViewOnce: Boolean = false,
    val scheduledTimeMillis: Long? = null,
    val senderDeviceId: String? = null,
    val clientRequestId: String? = null,
) {
    val isFile: Boolean get() = type == MessageType.FILE

    // What a record made from this message starts with (AudioPermissionAction, ChatDispatchAction read them as fields):
    // its caption as the title, its text as the content, and its send time.
    @JvmField val title: String? = caption
    @JvmField val content: String? = text
    @JvmField val time: Long = createdAt

    /** Photos and videos, which open in the media viewer. */
    fun isMedia(): Boolean = type == MessageType.IMAGE || type == MessageType.VIDEO
    // OldestMessageLoader orders the loaded messages by it.
    val timestamp: Long get() = createdAt
}
