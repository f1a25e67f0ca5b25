/*
 * Adds MessageDao helpers that the message repository calls. Each outgoing builder starts from
 * outgoing(), sets its kind's fields with copy, and goes through insertOutgoing, which maps the
 * Message to a record and inserts it. Server rows, from a fetched list or a realtime JSON payload,
 * go through upsertRemote. It merges each row with the cached entry for the same message, so
 * local-only fields survive. search, updateBody and updateReactions wrap DAO queries with
 * in-memory filtering or a current timestamp.
 */
package app.solronix.core.data.repository

import app.mapper.EntityMappers
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.solronix.core.network.dto.MessageRow
import data.local.MessageDao
import entity.MessageEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import remote.ConversationMapper

// The message repository's DAO calls, over the DAO's own queries. Outgoing rows take the client id as local id.

private val rowJson = Json { ignoreUnknownKeys = true }

/**
 * Returns the Message it was given, not a row read back from the table.
 */
private suspend fun MessageDao.insertOutgoing(message: Message): Message {
    insert(EntityMappers.toMessageRecord(message))
    return message
}

/**
 * Shared start of every outgoing message: status PENDING and createdAt from the device clock in
 * ms. Callers add the fields of their kind with copy.
 */
private fun outgoing(conversationId: String, senderId: String, recipientId: String, clientId: String, type: MessageType) = Message(
    id = clientId, clientMessageId = clientId, chatId = conversationId, senderId = senderId, recipientId = recipientId,
    type = type, createdAt = System.currentTimeMillis(), status = MessageStatus.PENDING,
)

suspend fun MessageDao.insertOutgoingText(
    conversationId: String, senderId: String, recipientId: String, body: String, clientId: String, replyToId: String?,
) = insertOutgoing(outgoing(conversationId, senderId, recipientId, clientId, MessageType.TEXT).copy(text = body, replyToId = replyToId))

suspend fun MessageDao.insertOutgoingLocation(
    conversationId: String, senderId: String, recipientId: String, clientId: String, latitude: Double, longitude: Double,
) = insertOutgoing(outgoing(conversationId, senderId, recipientId, clientId, MessageType.LOCATION).copy(latitude = latitude, longitude = longitude))

/**
 * A live location keeps the LOCATION type; only liveExpiresAt sets it apart from a plain location.
 */
suspend fun MessageDao.insertOutgoingLiveLocation(
    conversationId: String, senderId: String, recipientId: String, clientId: String, latitude: Double, longitude: Double, expiresAt: Long,
) = insertOutgoing(
    outgoing(conversationId, senderId, recipientId, clientId, MessageType.LOCATION)
        .copy(latitude = latitude, longitude = longitude, liveExpiresAt = expiresAt),
)

/**
 * A poll is stored as a TEXT message that carries pollQuestion and pollOptions.
 */
suspend fun MessageDao.insertOutgoingPoll(
    conversationId: String, senderId: String, recipientId: String, clientId: String, question: String, options: List<String>,
) = insertOutgoing(outgoing(conversationId, senderId, recipientId, clientId, MessageType.TEXT).copy(pollQuestion = question, pollOptions = options))

/**
 * The contact name also goes into text, so search finds contact messages by name.
 */
suspend fun MessageDao.insertOutgoingContact(conversationId: String, senderId: String, clientId: String, contactName: String, contactPhone: String) =
    insertOutgoing(outgoing(conversationId, senderId, "", clientId, MessageType.CONTACT).copy(text = contactName, contactName = contactName, contactPhone = contactPhone))

/** The kind follows the MIME type: image, video, audio, else file. */
suspend fun MessageDao.insertOutgoingMedia(
    conversationId: String, senderId: String, recipientId: String, mediaUri: String, mimeType: String, clientId: String,
): Message {
    // The part before the slash picks the kind: "image/png" gives IMAGE and "application/pdf"
    // gives FILE. A value without a slash is compared whole, so "video" gives VIDEO.
    val type = when (mimeType.substringBefore('/')) {
        "image" -> MessageType.IMAGE
        "video" -> MessageType.VIDEO
        "audio" -> MessageType.AUDIO
        else -> MessageType.FILE
    }
    return insertOutgoing(outgoing(conversationId, senderId, recipientId, clientId, type).copy(mediaUrl = mediaUri, mimeType = mimeType))
}

suspend fun MessageDao.insertOutgoingAudio(
    conversationId: String, senderId: String, recipientId: String, clientId: String, mediaUri: String, durationMs: Long,
) = insertOutgoing(
    outgoing(conversationId, senderId, recipientId, clientId, MessageType.AUDIO).copy(mediaUrl = mediaUri, durationMs = durationMs),
)

/** A copy of [message] as a new outgoing message; forwardedFrom names the original sender. */
suspend fun MessageDao.insertForwarded(
    message: Message, conversationId: String, senderId: String, recipientId: String, clientId: String, replyToId: String?,
) = insertOutgoing(
    message.copy(
        id = clientId, clientMessageId = clientId, chatId = conversationId, senderId = senderId, recipientId = recipientId,
        replyToId = replyToId, remoteId = null, status = MessageStatus.PENDING, createdAt = System.currentTimeMillis(),
        reactions = emptyMap(), isDeleted = false, editedAt = null, forwardedFrom = message.forwardedFrom ?: message.senderId,
    ),
)

/** Cached messages of one conversation whose text contains [query], ignoring case. */
suspend fun MessageDao.search(conversationId: String, query: String): List<MessageEntity> =
    getMessages(conversationId).filter { it.text?.contains(query, ignoreCase = true) == true }

/**
 * The edit time is the device clock at the moment of the update.
 */
suspend fun MessageDao.updateBody(localId: String, body: String) = updateText(localId, body, System.currentTimeMillis())

/** No reactions clear the stored value. */
suspend fun MessageDao.updateReactions(localId: String, reactions: String?) = updateReactions(localId, reactions.orEmpty())

/** Stores server rows as SENT; a row cached under its server or local id keeps its local id and local fields. */
suspend fun MessageDao.upsertRemote(rows: List<MessageRow>) {
    // An empty batch returns before any lookup or write.
    if (rows.isEmpty()) return
    // Each row's cached entry is found by server id, or else by the local id the server echoes
    // back. Example: pending row "c1" is sent, and the server returns row "s9" with localId "c1".
    // getByServerId("s9") finds nothing and getById("c1") finds the pending row. The merged entity
    // keeps primary key localId "c1", its client time and its sortTimestamp, gains createdAtServer
    // from the row, and so lands on the pending row instead of adding a second one. With no cached
    // entry, client and sort times fall back to the server time.
    upsertMessages(rows.map { row ->
        val existing = getByServerId(row.id) ?: row.localId?.let { getById(it) }
        val entity = EntityMappers.toMessageRecord(ConversationMapper.toMessage(row))
        entity.copy(
            localId = existing?.localId ?: entity.localId,
            clientMessageId = existing?.clientMessageId ?: entity.clientMessageId,
            conversationId = entity.conversationId.ifEmpty { existing?.conversationId.orEmpty() },
            createdAtClient = existing?.createdAtClient ?: row.createdAt,
            createdAtServer = row.createdAt,
            sortTimestamp = existing?.sortTimestamp ?: row.createdAt,
            senderName = existing?.senderName,
            localMediaPath = existing?.localMediaPath,
            hiddenForMe = existing?.hiddenForMe ?: false,
        )
    })
}

/** A realtime messages record. */
suspend fun MessageDao.upsertRemote(payload: JsonObject) = upsertRemote(listOf(rowJson.decodeFromJsonElement(MessageRow.serializer(), payload)))

/**
 * Updates take the same merge path as new rows, so a realtime edit keeps the cached local fields.
 */
suspend fun MessageDao.applyRemoteUpdate(payload: JsonObject) = upsertRemote(payload)

/** The server id, as the repository names it. */
val MessageEntity.remoteId: String? get() = serverMessageId
