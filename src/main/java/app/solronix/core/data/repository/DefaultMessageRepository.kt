/*
 * Stores chat messages in a local database first, then pushes them to a REST backend and records
 * the server id, status and timestamp that come back. Each outgoing send call writes a local row,
 * then passes it through enqueueMessage, sendSerialized and trySendMessage, which takes a per-id
 * lock, skips rows that already have a remote id and marks rows SENT or FAILED. A send that fails
 * is marked PENDING and handed to the outbox scheduler, and sync workers later drive it again
 * through sendQueued. Reactions are kept locally as a JSON map of emoji to user ids, and the same
 * map is sent to the server. Typing indicators live in an in-memory state flow whose entries
 * expire after a fixed time window.
 */
package app.solronix.core.data.repository

import app.chat.data.ConversationDao
import data.local.MessageDao
import data.local.SyncStateDao
import app.concurrency.AppDispatchers
import app.network.error.ErrorMapper
import app.firebase.FirebaseMirror
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.solronix.core.network.dto.MessageInsert
import app.solronix.core.network.dto.MessageRow
import app.mapper.toMessage
import app.solronix.core.network.rest.SupabaseRestApi
import app.outbox.OutboxScheduler
import app.result.AppResult
import app.preferences.SettingsPreferences
import app.util.IdGenerator
import app.util.TimeProvider
import app.friends.RemoteChatService
import app.friends.applyRealtimeInsert
import app.friends.dispatchScheduled
import app.load.state.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.util.Locale

class DefaultMessageRepository(
    internal val localStore: MessageDao,
    internal val typingStore: ConversationDao,
    internal val conversationStore: SyncStateDao,
    internal val restApi: SupabaseRestApi,
    internal val outboxScheduler: OutboxScheduler,
    internal val idGenerator: IdGenerator,
    @JvmField val timeProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    internal val firebaseMirror: FirebaseMirror,
    private val appScope: CoroutineScope,
    internal val settingsPreferences: SettingsPreferences
) : RemoteChatService {

    /**
     * Holds typing entries keyed by "conversationId:userId", the key format observeTyping reads;
     * an entry counts only while it is younger than TYPING_TTL_MILLIS.
     */
    @JvmField val typingState = MutableStateFlow<Map<String, TypingEntry>>(emptyMap())

    data class TypingEntry(
        val isTyping: Boolean,
        val updatedAt: Long
    )

    /**
     * There are 64 mutexes shared by all message ids, so two different ids that land in the same
     * bucket also wait for each other.
     */
    private val sendLocks: Array<Mutex> = Array(64) { Mutex() }
    /**
     * ignoreUnknownKeys lets decoding succeed when stored JSON carries fields the target type does
     * not declare.
     */
    internal val json = Json { ignoreUnknownKeys = true }
    internal val messageDao get() = localStore

    // Sends right away; on failure keeps the message queued as PENDING unless it already has a remote id.
    private suspend fun enqueueMessage(message: Message): AppResult<Message> {
        // The result is always a Success unless the send succeeds with its own value. A failed
        // send still reports Success with the original message, because the message now sits in
        // the outbox.
        return when (val result = sendSerialized(message)) {
            is AppResult.Success -> result
            is AppResult.Error -> {
                val existing = localStore.getById(message.id)
                // trySendMessage has just marked the row FAILED. Here it is changed to PENDING and
                // scheduled, unless a remote id shows it already reached the server.
                if (existing?.remoteId == null) {
                    localStore.updateStatus(message.id, "PENDING", null, null)
                    outboxScheduler.schedule(message.id)
                }
                AppResult.Success(message)
            }
            AppResult.Loading -> AppResult.Success(message)
        }
    }

    /**
     * Returns null for an empty map, so a message with no reactions left stores null rather than
     * "{}".
     */
    internal fun encodeHeaders(headers: Map<String, List<String>>): String? {
        if (headers.isEmpty()) return null
        return json.encodeToString<Map<String, List<String>>>(headers)
    }

    /**
     * Null, blank or malformed input all give an empty map, so reaction edits always start from a
     * usable map.
     */
    internal fun decodeHeaders(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrBlank()) return emptyMap()
        return runCatching {
            json.decodeFromString<Map<String, List<String>>>(raw)
        }.getOrDefault(emptyMap())
    }

    /**
     * Turns each key into a JSON array of string primitives, for example {"👍": ["u1","u2"]}, in
     * the shape the REST reaction update takes.
     */
    internal fun toJsonObject(headers: Map<String, List<String>>): JsonObject {
        return JsonObject(
            headers.mapValues { (_, values) ->
                JsonArray(values.map { JsonPrimitive(it) })
            }
        )
    }

    /**
     * Writes a typing record through typingStore. This is separate from the in-memory typingState
     * flow.
     */
    internal suspend fun upsertTyping(
        conversationId: String,
        senderId: String,
        senderName: String?,
        updatedAt: Long
    ) {
        typingStore.upsertTyping(conversationId, senderId, senderName, updatedAt)
    }

    // One lock per message id bucket, so the same message is never sent twice in parallel.
    suspend fun sendSerialized(message: Message): AppResult<Message> {
        // The mask clears the sign bit so the bucket index is never negative. For example, a
        // hashCode of -1 becomes 2147483647, and 2147483647 % 64 = 63.
        val lock = sendLocks[(message.id.hashCode() and 0x7fffffff) % sendLocks.size]
        return lock.withLock {
            // The stored row is checked inside the lock. A second caller that waited for the lock
            // therefore sees the remote id written by the first and returns that row without
            // inserting again.
            val existing = localStore.getById(message.id)
            if (existing?.remoteId != null) {
                return@withLock AppResult.Success(existing.toMessage())
            }
            val result = trySendMessage(message)
            result
        }
    }

    suspend fun trySendMessage(message: Message): AppResult<Message> {
        return try {
            // On success, the server's id and createdAt replace the local ones, both in the
            // database row and in the returned copy.
            val remote: MessageRow = restApi.insertMessage(buildInsert(message))
            localStore.updateStatus(message.id, "SENT", remote.id, remote.createdAt)
            firebaseMirror.onMessageSent()
            AppResult.Success(
                message.copy(
                    remoteId = remote.id,
                    status = MessageStatus.SENT,
                    createdAt = remote.createdAt
                )
            )
        } catch (error: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine is not recorded as a FAILED
            // send.
            if (error is CancellationException) throw error
            // Every other error marks the row FAILED and is mapped into an AppResult.Error.
            // enqueueMessage may change the row to PENDING afterwards.
            localStore.updateStatus(message.id, "FAILED", null, null)
            AppResult.Error(ErrorMapper.map(error))
        }
    }

    private fun buildInsert(message: Message): MessageInsert {
        // CALL_EVENT is sent as "call". Other types use their enum name in lowercase, with
        // Locale.ROOT so the result does not depend on the device language.
        val type = when (message.type) {
            MessageType.CALL_EVENT -> "call"
            else -> message.type.name.lowercase(Locale.ROOT)
        }
        val mediaUrls = message.mediaUrls.filter { it.startsWith("http") }.ifEmpty { null }
            ?: message.mediaUrl?.let { listOf(it) }
        return MessageInsert(
            conversationId = message.chatId,
            senderId = message.senderId,
            recipientId = message.recipientId,
            type = type,
            body = message.text,
            mediaUri = message.mediaUrl,
            mediaUrls = mediaUrls,
            replyToMessageId = message.replyToId,
            clientId = message.clientMessageId,
            extras = buildMessageExtras(message)
        )
    }

    /**
     * Fills keys according to the message type and returns null when no key was added, so plain
     * messages send no extras object.
     */
    private fun buildMessageExtras(message: Message): JsonObject? {
        val built = buildJsonObject {
            if (message.type == MessageType.LOCATION) {
                val lat = message.latitude
                val lng = message.longitude
                // Coordinates are written only when both are present, so the output never has lat
                // without lng.
                if (lat != null && lng != null) {
                    put("lat", lat)
                    put("lng", lng)
                }
            }
            if (message.type == MessageType.AUDIO) {
                message.durationMs?.let { put("duration_ms", it.toLong()) }
            }
            message.thumbnailUrl?.takeIf { it.startsWith("http") }?.let { put("thumbnail", it) }
            if (message.type == MessageType.CONTACT) {
                message.contactName?.let { put("contact_name", it) }
                message.contactPhone?.let { put("contact_phone", it) }
            }
            message.liveExpiresAt?.let { put("live_expires_at", it.toLong()) }
            // A poll block is written only when the question is non-blank and there is at least
            // one option.
            message.pollQuestion?.takeIf { it.isNotBlank() }?.let { question ->
                if (message.pollOptions.isNotEmpty()) {
                    putJsonObject("poll") {
                        put("question", question)
                        put("options", JsonArray(message.pollOptions.map { JsonPrimitive(it) }))
                    }
                }
            }
        }
        return built.takeIf { it.isNotEmpty() }
    }

    override suspend fun sendText(
        conversationId: String,
        senderId: String,
        recipientId: String,
        body: String,
        clientId: String,
        replyToId: String?
    ): AppResult<Message> = withContext(dispatchers.io()) {
        // The local row is written before any network call, so the message appears in observers
        // right away even if sending fails.
        val message = localStore.insertOutgoingText(conversationId, senderId, recipientId, body, clientId, replyToId)
        enqueueMessage(message)
    }

    override suspend fun searchMessages(conversationId: String, query: String): List<Message> =
        withContext(dispatchers.io()) {
            localStore.search(conversationId, query).map { it.toMessage() }
        }

    /**
     * Fetches server rows older than the given time, upserts them and reports how many arrived. An
     * exception from the fetch is not caught here.
     */
    override suspend fun loadOlderMessages(conversationId: String, before: Long): AppResult<Int> =
        withContext(dispatchers.io()) {
            val rows = restApi.fetchMessagesBefore(conversationId, before)
            localStore.upsertRemote(rows)
            AppResult.Success(rows.size)
        }

    override fun observeMessages(limit: Int, conversationId: String): Flow<List<Message>> {
        // Maps each emitted list of database entities to domain messages, so the flow re-emits
        // whenever the local query does.
        return localStore.observeMessages(limit, conversationId).map { entities ->
            entities.map { it.toMessage() }
        }
    }

    override suspend fun getMessage(messageId: String): Message? = withContext(dispatchers.io()) {
        localStore.getById(messageId)?.toMessage()
    }

    override suspend fun retryMessage(messageId: String): AppResult<Message>? = withContext(dispatchers.io()) {
        // Returns null when no row has this id. Otherwise the stored row goes through the same
        // send-or-queue path as a new message.
        localStore.getById(messageId)?.let { enqueueMessage(it.toMessage()) }
    }

    override suspend fun deleteMessage(messageId: String): AppResult<Unit> = withContext(dispatchers.io()) {
        // The remote delete runs first. If it throws, the local delete is never reached and the
        // message stays on the device.
        restApi.deleteMessage(serverId(messageId))
        localStore.delete(messageId)
        AppResult.Success(Unit)
    }

    override suspend fun sendLocation(
        conversationId: String,
        senderId: String,
        recipientId: String,
        clientId: String,
        latitude: Double,
        longitude: Double
    ): AppResult<Message> = withContext(dispatchers.io()) {
        val message = localStore.insertOutgoingLocation(conversationId, senderId, recipientId, clientId, latitude, longitude)
        enqueueMessage(message)
    }

    override suspend fun syncConversation(conversationId: String): AppResult<Int> = withContext(dispatchers.io()) {
        val rows = restApi.fetchMessages(conversationId)
        // Upserts the server's rows for the conversation and returns the number fetched.
        localStore.upsertRemote(rows)
        AppResult.Success(rows.size)
    }

    override suspend fun markAsRead(conversationId: String, userId: String) {
        withContext(dispatchers.io()) {
            restApi.markRead(conversationId, userId)
            // The incoming messages go READ on the server and here, and the unread count to 0.
            app.friends.MarkMessagesReadContinuation(this@DefaultMessageRepository, conversationId, userId)()
        }
    }

    override suspend fun addReaction(messageId: String, userId: String, emoji: String): AppResult<Unit> =
        withContext(dispatchers.io()) {
            // The stored map is copied into a LinkedHashMap, which keeps emoji order and can be
            // changed.
            val reactions = LinkedHashMap(decodeHeaders(localStore.getReactions(messageId)))
            // distinct keeps one entry per user. Adding "u1" to ["u1"] leaves ["u1"].
            reactions[emoji] = (reactions[emoji].orEmpty() + userId).distinct()
            localStore.updateReactions(messageId, encodeHeaders(reactions))
            // The local map is written before the server call, so the local change stays even if
            // the REST update throws.
            restApi.updateReactions(serverId(messageId), toJsonObject(reactions))
            AppResult.Success(Unit)
        }

    override suspend fun editMessage(messageId: String, body: String): AppResult<Unit> =
        withContext(dispatchers.io()) {
            // Here the server edit goes first, and the local body changes only after it returns.
            restApi.editMessage(serverId(messageId), body)
            localStore.updateBody(messageId, body)
            AppResult.Success(Unit)
        }

    override suspend fun removeReaction(messageId: String, userId: String, emoji: String): AppResult<Unit> =
        withContext(dispatchers.io()) {
            val reactions = LinkedHashMap(decodeHeaders(localStore.getReactions(messageId)))
            val remaining = reactions[emoji].orEmpty() - userId
            // An emoji with no users left is removed. When the last emoji goes, encodeHeaders
            // stores null.
            if (remaining.isEmpty()) reactions.remove(emoji) else reactions[emoji] = remaining
            localStore.updateReactions(messageId, encodeHeaders(reactions))
            restApi.updateReactions(serverId(messageId), toJsonObject(reactions))
            AppResult.Success(Unit)
        }

    override suspend fun sendPoll(
        conversationId: String,
        senderId: String,
        recipientId: String,
        clientId: String,
        question: String,
        options: List<String>
    ): AppResult<Message> = withContext(dispatchers.io()) {
        val message = localStore.insertOutgoingPoll(conversationId, senderId, recipientId, clientId, question, options)
        enqueueMessage(message)
    }

    /**
     * Unlike the other send methods, this one passes no recipient id to the local insert.
     */
    suspend fun sendContact(conversationId: String, senderId: String, clientId: String, contactName: String, contactPhone: String): AppResult<Message> =
        withContext(dispatchers.io()) { enqueueMessage(localStore.insertOutgoingContact(conversationId, senderId, clientId, contactName, contactPhone)) }

    override suspend fun setTyping(conversationId: String, userId: String, isTyping: Boolean) {
        withContext(dispatchers.io()) {
            app.friends.SetTypingCoroutine(conversationId, userId, isTyping, this@DefaultMessageRepository)(this)
        }
    }

    override suspend fun markAsDelivered(conversationId: String, userId: String) {
        withContext(dispatchers.io()) {
            restApi.markDelivered(conversationId, userId)
        }
    }

    override fun observeTyping(conversationId: String, otherUserId: String): Flow<Boolean> {
        // A blank conversation or user id gives a flow that emits false once.
        if (!conversationId.isBlank() && !otherUserId.isBlank()) {
            val key = "$conversationId:$otherUserId"
            // Re-evaluates periodically so an entry expires even without new events.
            val ticker = flow {
                while (true) {
                    emit(Unit)
                    // The ticker wakes once per TTL, so an entry that gets no further events is
                    // re-checked and goes to false.
                    delay(TYPING_TTL_MILLIS)
                }
            }
            return combine(typingState, ticker) { entries, _ ->
                val entry = entries[key]
                // The entry counts as typing while it is less than 5000 ms old. With updatedAt
                // 1000, now 5999 gives true and now 6000 gives false. distinctUntilChanged drops
                // the repeated values the ticker produces.
                entry != null && entry.isTyping && timeProvider.now() - entry.updatedAt < TYPING_TTL_MILLIS
            }.distinctUntilChanged()
        }
        return flowOf(false)
    }

    override suspend fun sendMedia(
        conversationId: String,
        senderId: String,
        recipientId: String,
        mediaUri: String,
        mimeType: String,
        clientId: String
    ): AppResult<Message> = withContext(dispatchers.io()) {
        val message = localStore.insertOutgoingMedia(conversationId, senderId, recipientId, mediaUri, mimeType, clientId)
        enqueueMessage(message)
    }

    override suspend fun handleRealtimeEvent(payload: JsonObject) {
        // Realtime events go through applyRemoteInsert, which switches to the IO dispatcher.
        applyRemoteInsert(payload)
    }

    override suspend fun sendLiveLocation(
        conversationId: String,
        senderId: String,
        recipientId: String,
        clientId: String,
        latitude: Double,
        longitude: Double,
        expiresAt: Long
    ): AppResult<Message> = withContext(dispatchers.io()) {
        val message = localStore.insertOutgoingLiveLocation(
            conversationId, senderId, recipientId, clientId, latitude, longitude, expiresAt
        )
        enqueueMessage(message)
    }

    override suspend fun sendAudio(
        conversationId: String,
        senderId: String,
        recipientId: String,
        clientId: String,
        mediaUri: String,
        durationMs: Long
    ): AppResult<Message> = withContext(dispatchers.io()) {
        val message = localStore.insertOutgoingAudio(conversationId, senderId, recipientId, clientId, mediaUri, durationMs)
        enqueueMessage(message)
    }

    override suspend fun applyRemoteInsert(payload: JsonObject) {
        withContext(dispatchers.io()) {
            applyRealtimeInsert(payload)
        }
    }

    override suspend fun updateLiveLocation(messageId: String, latitude: Double, longitude: Double) {
        withContext(dispatchers.io()) {
            // The local coordinates change before the REST call, so the device shows the new
            // position even if the server update throws.
            localStore.updateLocation(messageId, latitude, longitude)
            restApi.updateLocation(serverId(messageId), latitude, longitude)
        }
    }

    override suspend fun deleteLocally(messageId: String) {
        withContext(dispatchers.io()) {
            localStore.delete(messageId)
        }
    }

    override suspend fun applyRemoteUpdate(payload: JsonObject) {
        withContext(dispatchers.io()) {
            // The payload is passed to the DAO as it is.
            localStore.applyRemoteUpdate(payload)
        }
    }

    override suspend fun clearConversation(conversationId: String) {
        withContext(dispatchers.io()) {
            localStore.clear(conversationId)
        }
    }

    override suspend fun retryPending(conversationId: String) {
        withContext(dispatchers.io()) {
            // Only rows with status PENDING are rescheduled, by their local id. FAILED rows are
            // left alone.
            localStore.getMessages(conversationId).filter { it.status == "PENDING" }.forEach { outboxScheduler.schedule(it.localId) }
        }
    }

    override suspend fun stopLiveLocation(messageId: String) {
        withContext(dispatchers.io()) {
            app.friends.StopLiveLocationContinuation(this@DefaultMessageRepository, messageId)()
        }
    }

    override suspend fun votePoll(messageId: String, optionIndex: Int, userId: String) {
        withContext(dispatchers.io()) {
            // The vote goes only to the server. No local row is changed here.
            restApi.votePoll(serverId(messageId), optionIndex, userId)
        }
    }

    override suspend fun forwardMessage(
        message: Message,
        conversationId: String,
        senderId: String,
        recipientId: String,
        clientId: String,
        replyToId: String?
    ): AppResult<Message> = withContext(dispatchers.io()) {
        // The forwarded copy is stored as a new local row and then goes through the same
        // send-or-queue path as any outgoing message.
        val forwarded = localStore.insertForwarded(message, conversationId, senderId, recipientId, clientId, replyToId)
        enqueueMessage(forwarded)
    }

    // The sync workers' calls. A message no longer stored, or already sent, counts as done.
    override suspend fun sendQueued(clientMessageId: String): LoadState<Unit> = withContext(dispatchers.io()) {
        // The key is looked up first as a client id and then as a local id, so callers may pass
        // either.
        val entity = localStore.getByClientId(clientMessageId) ?: localStore.getById(clientMessageId)
        if (entity == null || entity.status == "SENT" || entity.serverMessageId != null) LoadState.Success(Unit)
        else sendSerialized(entity.toMessage()).toLoadState()
    }

    override suspend fun leaveConversation(clientMessageId: String) {
        withContext(dispatchers.io()) {
            // An id that matches no row is ignored.
            val entity = localStore.getByClientId(clientMessageId) ?: localStore.getById(clientMessageId) ?: return@withContext
            app.friends.MarkFailedContinuation(entity.localId, this@DefaultMessageRepository)()
        }
    }

    override suspend fun getUserProfile(conversationId: String): LoadState<Unit> = try {
        syncConversation(conversationId).toLoadState()
    } catch (error: Throwable) {
        // Exceptions from the sync are turned into a Failure for the caller. Cancellation is still
        // rethrown so the worker can stop.
        if (error is CancellationException) throw error
        LoadState.Failure(ErrorMapper.map(error))
    }

    // A SCHEDULED message turns PENDING before it is sent.
    override suspend fun setReaction(clientMessageId: String): LoadState<Unit> = withContext(dispatchers.io()) {
        // The result of dispatchScheduled is returned directly as the worker's LoadState.
        dispatchScheduled(clientMessageId)
    }

    /**
     * Only the Error case keeps detail. Any Success value is reduced to Unit.
     */
    internal fun AppResult<*>.toLoadState(): LoadState<Unit> = when (this) {
        is AppResult.Success -> LoadState.Success(Unit)
        is AppResult.Error -> LoadState.Failure(error)
        AppResult.Loading -> LoadState.Loading
    }

    // Pin and star one message (ChatViewModel.pinMessage, starMessage), by its server id.
    suspend fun pinMessage(conversationId: String, messageId: String?) = restApi.pinMessage(conversationId, messageId)

    suspend fun pinnedMessageId(conversationId: String) = restApi.pinnedMessageId(conversationId)

    suspend fun starMessage(userId: String, conversationId: String, messageId: String, starred: Boolean) =
        if (starred) restApi.starMessage(userId, conversationId, messageId) else restApi.unstarMessage(userId, messageId)

    suspend fun starredMessageIds(userId: String, conversationId: String) = restApi.starredMessageIds(userId, conversationId)

    companion object {
        // This value is both the ticker interval and the age limit for a typing entry.
        private const val TYPING_TTL_MILLIS = 5_000L
    }
}
