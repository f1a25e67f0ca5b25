/*
 * Declares the message operations its callers reach: queued and scheduled sends, paging, search,
 * reactions, polls, location and live location, typing and read state, plus the handling of
 * realtime JSON payloads. The documented methods at the top answer in this package's LoadState or
 * nothing, while most of the others answer in AppResult. Remote changes arrive as raw JsonObject
 * payloads through handleRealtimeEvent, applyRemoteInsert and applyRemoteUpdate.
 */
package app.friends

import app.load.state.LoadState
import app.result.AppResult
import app.solronix.core.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject

/** The message repository as its callers see it (RemoteChatService.java is another compiled shape). */
interface RemoteChatService {
    /** Sends the queued message with this client id. */
    suspend fun sendQueued(clientMessageId: String): LoadState<Unit>

    /** Marks the message with this client id as failed, unless it was sent. */
    suspend fun leaveConversation(clientMessageId: String)

    /** Pulls the newest messages of one conversation. */
    suspend fun getUserProfile(conversationId: String): LoadState<Unit>

    /** Sends a scheduled message whose time has come. */
    suspend fun setReaction(clientMessageId: String): LoadState<Unit>

    /**
     * DefaultMessageRepository.sendMessage in MessageRepositoryNames calls a sendText with this
     * parameter order, passing an empty recipientId and a null replyToId, with its client request
     * id as clientId.
     */
    suspend fun sendText(conversationId: String, senderId: String, recipientId: String, body: String, clientId: String, replyToId: String?): AppResult<Message>

    suspend fun searchMessages(conversationId: String, query: String): List<Message>

    suspend fun loadOlderMessages(conversationId: String, before: Long): AppResult<Int>

    /**
     * limit comes before conversationId, unlike most methods here, which take the conversation
     * first.
     */
    fun observeMessages(limit: Int, conversationId: String): Flow<List<Message>>

    suspend fun getMessage(messageId: String): Message?

    suspend fun retryMessage(messageId: String): AppResult<Message>?

    suspend fun deleteMessage(messageId: String): AppResult<Unit>

    /**
     * A one‑off position; sendLiveLocation adds expiresAt, and later positions go by message id
     * through updateLiveLocation and stopLiveLocation.
     */
    suspend fun sendLocation(conversationId: String, senderId: String, recipientId: String, clientId: String, latitude: Double, longitude: Double): AppResult<Message>

    suspend fun syncConversation(conversationId: String): AppResult<Int>

    suspend fun markAsRead(conversationId: String, userId: String)

    suspend fun addReaction(messageId: String, userId: String, emoji: String): AppResult<Unit>

    suspend fun editMessage(messageId: String, body: String): AppResult<Unit>

    suspend fun removeReaction(messageId: String, userId: String, emoji: String): AppResult<Unit>

    /**
     * Options are given as text here, but votePoll picks one by its Int index.
     */
    suspend fun sendPoll(conversationId: String, senderId: String, recipientId: String, clientId: String, question: String, options: List<String>): AppResult<Message>

    suspend fun setTyping(conversationId: String, userId: String, isTyping: Boolean)

    suspend fun markAsDelivered(conversationId: String, userId: String)

    fun observeTyping(conversationId: String, otherUserId: String): Flow<Boolean>

    suspend fun sendMedia(conversationId: String, senderId: String, recipientId: String, mediaUri: String, mimeType: String, clientId: String): AppResult<Message>

    /**
     * Takes the raw JsonObject, so any decoding of the payload happens in the implementation.
     */
    suspend fun handleRealtimeEvent(payload: JsonObject)

    suspend fun sendLiveLocation(conversationId: String, senderId: String, recipientId: String, clientId: String, latitude: Double, longitude: Double, expiresAt: Long): AppResult<Message>

    suspend fun sendAudio(conversationId: String, senderId: String, recipientId: String, clientId: String, mediaUri: String, durationMs: Long): AppResult<Message>

    suspend fun applyRemoteInsert(payload: JsonObject)

    suspend fun updateLiveLocation(messageId: String, latitude: Double, longitude: Double)

    suspend fun deleteLocally(messageId: String)

    suspend fun applyRemoteUpdate(payload: JsonObject)

    suspend fun clearConversation(conversationId: String)

    suspend fun retryPending(conversationId: String)

    suspend fun stopLiveLocation(messageId: String)

    suspend fun votePoll(messageId: String, optionIndex: Int, userId: String)

    /**
     * Takes the whole source Message plus the target conversation, sender, recipient and a new
     * clientId, with an optional reply id.
     */
    suspend fun forwardMessage(message: Message, conversationId: String, senderId: String, recipientId: String, clientId: String, replyToId: String?): AppResult<Message>
}
