/*
 * Turns network DTO rows into the app's conversation, message, user and call-history models,
 * filling defaults where the server leaves fields null. The JSON-object user overload first
 * decodes into a UserRow with a lenient Json, then reuses the row mapping. Scalar message data is
 * read key by key from the extras object, so a missing key or a non-primitive value becomes null.
 * Call durations arrive in seconds and are scaled to milliseconds, e.g. 42 becomes 42000.
 * @JvmStatic lets Java callers reach each function without the object instance.
 */
package remote

import app.solronix.core.model.CallSession
import app.solronix.core.model.CallStatus
import app.solronix.core.model.CallType
import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationMember
import app.solronix.core.model.ConversationType
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.solronix.core.model.User
import app.solronix.core.network.dto.CallHistoryRow
import app.solronix.core.network.dto.ConversationRow
import app.solronix.core.network.dto.MessageRow
import app.solronix.core.network.dto.UserRow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** Server rows as app models. */
object ConversationMapper {
    /** A row with more than two participants, or flagged is_group, is a group. */
    @JvmStatic
    fun toConversation(row: ConversationRow): Conversation {
        // A null participant list counts as empty, which gives DIRECT with no members unless
        // isGroup is true.
        val ids = row.participantIds.orEmpty()
        // createdAt falls back to updatedAt, and sortKey the other way round; both end at 0 when
        // neither is set. For example, createdAt 100 and updatedAt 250 give sortKey 250, so a
        // conversation sorts by its latest update.
        return Conversation(
            id = row.conversationId,
            type = if (row.isGroup == true || ids.size > 2) ConversationType.GROUP else ConversationType.DIRECT,
            title = row.name,
            members = ids.map { ConversationMember(it) },
            lastMessageAt = row.updatedAt,
            createdAt = row.createdAt ?: row.updatedAt ?: 0L,
            sortKey = row.updatedAt ?: row.createdAt ?: 0L,
        )
    }

    /** A sent message; local_id is the sender's local id, else the server id. Wire type "call" is CALL_EVENT; a media_uri gaga-view-once:<photo id> is a view-once photo. */
    @JvmStatic
    fun toMessage(row: MessageRow): Message {
        val extras = row.extras
        // Yields null when extras, the key or a primitive value is missing. For example, a nested
        // object under duration_ms gives no duration instead of an error.
        fun extra(key: String) = (extras?.get(key) as? JsonPrimitive)
        // Poll data is a nested object. Each option must be a JSON primitive, since jsonPrimitive
        // is applied to every element.
        val poll = extras?.get("poll") as? JsonObject
        // id prefers the local id so the row lines up with the stored local copy, while remoteId
        // keeps the server id. Types match enum names case-insensitively, and an unknown type
        // falls back to TEXT. Every mapped message gets status SENT. Media takes mediaUri first,
        // else the first of mediaUrls. Each reaction key keeps its entry, and a non-array value
        // becomes an empty list.
        return Message(
            id = row.localId ?: row.id,
            clientMessageId = row.localId,
            chatId = row.conversationId.orEmpty(),
            senderId = row.senderId.orEmpty(),
            type = if (row.type == "call") MessageType.CALL_EVENT
                else MessageType.entries.firstOrNull { it.name.equals(row.type, true) } ?: MessageType.TEXT,
            text = row.body,
            mediaUrl = row.mediaUri ?: row.mediaUrls?.firstOrNull(),
            thumbnailUrl = extra("thumbnail")?.contentOrNull,
            createdAt = row.createdAt,
            status = MessageStatus.SENT,
            replyToId = row.replyToMessageId,
            remoteId = row.id,
            durationMs = extra("duration_ms")?.longOrNull,
            latitude = extra("lat")?.doubleOrNull,
            longitude = extra("lng")?.doubleOrNull,
            liveExpiresAt = extra("live_expires_at")?.longOrNull,
            mediaUrls = row.mediaUrls.orEmpty(),
            contactName = extra("contact_name")?.contentOrNull,
            contactPhone = extra("contact_phone")?.contentOrNull,
            pollQuestion = poll?.get("question")?.jsonPrimitive?.contentOrNull,
            pollOptions = (poll?.get("options") as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty(),
            reactions = row.reactions?.mapValues { (_, v) -> (v as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty() }.orEmpty(),
            isDeleted = row.deletedAt != null,
            editedAt = row.editedAt,
            isViewOnce = row.mediaUri?.startsWith("gaga-view-once:") == true,
        )
    }

    /** A profile row; the display name falls back to name, then username. */
    @JvmStatic
    fun toUser(row: UserRow): User = User(
        id = row.id,
        displayName = row.displayName ?: row.name ?: row.username.orEmpty(),
        avatarUrl = row.avatarUrl,
        username = row.username,
        bio = row.bio,
        statusMessage = row.statusMessage,
        website = row.website,
    )

    /**
     * Same mapping as toUser(row), under a second name for callers that use it.
     */
    @JvmStatic
    fun toUserModel(row: UserRow): User = toUser(row)

    /**
     * Shared by the JSON-object overload; ignoreUnknownKeys lets RPC results carry extra columns
     * without failing the decode.
     */
    private val rows = Json { ignoreUnknownKeys = true }

    /** A profile row as a raw JSON object (RPC results). */
    @JvmStatic
    fun toUser(row: JsonObject): User = toUser(rows.decodeFromJsonElement(UserRow.serializer(), row))

    /** One call row as a history entry; [chatId] stands in when the row has no conversation. Unknown statuses read as connecting. */
    @JvmStatic
    fun toCallHistory(
        row: CallHistoryRow, chatId: String?, peerId: String?, peerName: String?, peerAvatar: String?, isOutgoing: Boolean,
    ): CallSession = CallSession(
        id = row.id,
        conversationId = row.conversationId.takeUnless { it.isNullOrBlank() } ?: chatId.orEmpty(),
        initiatorId = row.callerId,
        type = if (row.type == "video") CallType.VIDEO else CallType.AUDIO,
        startedAt = row.startedAt,
        endedAt = row.endedAt,
        status = CallStatus.entries.firstOrNull { it.name.equals(row.status, true) } ?: CallStatus.CONNECTING,
        peerId = peerId,
        peerName = peerName,
        peerAvatar = peerAvatar,
        durationMs = row.durationSec?.times(1000),
        isOutgoing = isOutgoing,
    )
}
