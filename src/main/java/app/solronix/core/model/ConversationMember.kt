package app.solronix.core.model

/** A member of a conversation, with the last message the member has read. */
data class ConversationMember(
    @JvmField val userId: String,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val lastReadMessageId: String? = null,
)
