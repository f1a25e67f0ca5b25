package data.local

import entity.MessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * Access to the messages table. Rows are keyed by localId; clientMessageId and serverMessageId
 * are looked up separately.
 */
interface MessageDao {
    suspend fun getById(localId: String): MessageEntity?

    suspend fun getByServerId(serverMessageId: String): MessageEntity?

    suspend fun getByClientId(clientMessageId: String): MessageEntity?

    suspend fun insert(entity: MessageEntity)

    suspend fun upsertMessages(entities: List<MessageEntity>)

    /** Newest first by sortTimestamp, at most limit rows. */
    fun observeMessages(limit: Int, conversationId: String): Flow<List<MessageEntity>>

    /** The most recent rows of one conversation, newest first. */
    suspend fun getMessages(conversationId: String): List<MessageEntity>

    /** A null serverMessageId or createdAtServer keeps the stored value. */
    suspend fun updateStatus(localId: String, status: String, serverMessageId: String?, createdAtServer: Long?)

    suspend fun updateLocation(localId: String, latitude: Double, longitude: Double)

    suspend fun getReactions(localId: String): String?

    suspend fun updateReactions(localId: String, reactions: String)

    suspend fun updateText(localId: String, text: String, editedAt: Long)

    /** Clears the text and stamps deletedAt. */
    suspend fun markDeleted(localId: String, deletedAt: Long)

    suspend fun setLiveExpiresAt(localId: String, liveExpiresAt: Long)

    /** One uploaded file: sets mediaUrl and thumbnailUrl and clears mediaUrls. */
    suspend fun setAttachment(localId: String, remoteUrl: String, remoteName: String?)

    /** Several uploaded files: mediaUrl is the first, mediaUrls the JSON list of all. */
    suspend fun setAttachments(localId: String, primaryUrl: String, attachmentsJson: String)

    suspend fun delete(localId: String)

    /** Deletes every message of one conversation. */
    suspend fun clear(conversationId: String)
}
