package entity

/**
 * A row of the conversations table. The key column is `id`; the code reads it as conversationId.
 * Flags are stored as 0 or 1.
 */
data class ConversationEntity(
    @JvmField val conversationId: String,
    @JvmField val type: String,
    @JvmField val title: String?,
    @JvmField val avatar: String?,
    @JvmField val lastMessageId: String?,
    @JvmField val lastMessagePreview: String?,
    @JvmField val lastMessageAt: Long?,
    @JvmField val updatedAt: Long,
    @JvmField val unreadCount: Int,
    @JvmField val isPinned: Boolean,
    @JvmField val isMuted: Boolean,
    @JvmField val isArchived: Boolean,
    @JvmField val cachedAt: Long,
)
