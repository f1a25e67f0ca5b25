package app.solronix.core.model

/**
 * A conversation as the chat list shows it. A direct chat has no title of its own and is named
 * after the other member; lastMessageAt is null until the first message.
 */
data class Conversation(
    @JvmField
    val id: String,
    val type: ConversationType,
    val title: String? = null,
    val avatarUrl: String? = null,
    val members: List<ConversationMember> = emptyList(),
    val preview: String? = null,
    @JvmField val lastMessageAt: Long? = null,
    @JvmField val createdAt: Long,
    val unreadCount: Int = 0,
    val isPinned: Boolean = false,
    val isMuted: Boolean = false,
    val isArchived: Boolean = false,
    val isFavorite: Boolean = false,
    val sortKey: Long = 0,
) {
    fun findMember(userId: String): ConversationMember? = members.firstOrNull { it.userId == userId }

    fun otherMember(userId: String): ConversationMember? = members.firstOrNull { it.userId != userId }

    /** The conversation's own title, else the other member's name, else "Chat". */
    fun titleFor(userId: String): String =
        title?.takeIf { it.isNotBlank() }
            ?: otherMember(userId)?.displayName?.takeIf { it.isNotBlank() }
            ?: "Chat"
}
