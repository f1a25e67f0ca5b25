package entity

/**
 * A row of pending_uploads, keyed by uploadId. remoteUrl and thumbnailUrl stay NULL until the
 * upload has them.
 */
data class MediaUploadItem(
    @JvmField val uploadId: String,
    @JvmField val clientMessageId: String,
    @JvmField val conversationId: String,
    @JvmField val localPath: String,
    @JvmField val mime: String,
    @JvmField val size: Long,
    @JvmField val type: String,
    @JvmField val progress: Int,
    @JvmField val attempts: Int,
    @JvmField val remoteUrl: String?,
    @JvmField val thumbnailUrl: String?,
    @JvmField val state: String,
)
