package app.chat.data

import entity.ConversationEntity
import entity.ConversationMemberEntity
import kotlinx.coroutines.flow.Flow

/**
 * Conversations and their member rows, as cached from the server.
 */
interface ConversationDao {
    suspend fun upsertConversations(conversations: List<ConversationEntity>)

    suspend fun updateMembers(members: List<ConversationMemberEntity>)

    /** Sets lastMessageId, lastMessagePreview and lastMessageAt, and stamps updatedAt. */
    suspend fun upsertTyping(conversationId: String, lastMessageId: String?, lastMessagePreview: String?, updatedAt: Long)

    suspend fun setPinned(conversationId: String, isPinned: Boolean)

    suspend fun setMuted(conversationId: String, isMuted: Boolean)

    suspend fun setArchived(conversationId: String, isArchived: Boolean)

    /** The direct conversation both users are members of, or null when there is none. */
    suspend fun setUnread(firstUserId: String, secondUserId: String): ConversationEntity?

    /** Sets the unread count to 0. */
    suspend fun archiveConversation(conversationId: String)

    /** [archiveConversation] under the name MarkMessagesReadContinuation calls. */
    suspend fun clearUnread(conversationId: String) = archiveConversation(conversationId)

    suspend fun deleteConversation(conversationId: String)

    /** Deletes the member rows of one conversation. */
    suspend fun unarchiveConversation(conversationId: String)

    /** Every cached conversation. */
    fun observeAll(): Flow<List<ConversationEntity>>

    /** Every member row. */
    fun observeMembers(): Flow<List<ConversationMemberEntity>>
}
