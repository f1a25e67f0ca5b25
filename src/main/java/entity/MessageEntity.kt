package entity

/**
 * A row of the messages table. localId is the primary key; the nullable columns may be NULL.
 * hiddenForMe is stored as 0 or 1.
 */
data class MessageEntity(
    @JvmField val localId: String,
    @JvmField val clientMessageId: String,
    @JvmField val serverMessageId: String?,
    @JvmField val conversationId: String,
    @JvmField val senderId: String,
    @JvmField val type: String,
    @JvmField val text: String?,
    @JvmField val mediaUrl: String?,
    @JvmField val thumbnailUrl: String?,
    @JvmField val replyToMessageId: String?,
    @JvmField val createdAtClient: Long,
    @JvmField val createdAtServer: Long?,
    @JvmField val sortTimestamp: Long,
    @JvmField val status: String,
    @JvmField val editedAt: Long?,
    @JvmField val deletedAt: Long?,
    @JvmField val senderName: String?,
    @JvmField val senderAvatar: String?,
    @JvmField val uploadProgress: Int?,
    @JvmField val localMediaPath: String?,
    @JvmField val mediaMime: String?,
    @JvmField val mediaSize: Long?,
    @JvmField val mediaDurationMs: Long?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val mediaUrls: String?,
    @JvmField val reactions: String?,
    @JvmField val forwardedFrom: String?,
    @JvmField val contactName: String?,
    @JvmField val contactPhone: String?,
    @JvmField val hiddenForMe: Boolean,
    @JvmField val liveExpiresAt: Long?,
    @JvmField val pollQuestion: String?,
    @JvmField val pollOptions: String?,
    @JvmField val scheduledAt: Long?,
)
