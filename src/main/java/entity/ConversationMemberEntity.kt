package entity

/**
 * A row of conversation_members, keyed by conversationId and userId together.
 */
data class ConversationMemberEntity(
    @JvmField val conversationId: String,
    @JvmField val userId: String,
    @JvmField val role: String,
    @JvmField val joinedAt: Long,
    @JvmField val lastReadMessageId: String?,
    @JvmField val displayName: String?,
    @JvmField val avatar: String?,
)
