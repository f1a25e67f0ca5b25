package app.mapper

import app.solronix.core.model.CallSession
import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationMember
import app.solronix.core.model.ConversationType
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.solronix.core.model.User
import app.solronix.core.model.UserStatus
import entity.CallSessionEntity
import entity.ConversationEntity
import entity.ConversationMemberEntity
import entity.MessageEntity
import entity.UserEntity
import kotlinx.serialization.json.Json

/**
 * Maps between the Room rows in entity and the app models. Enums are stored by name; lists and
 * the reaction map are stored as JSON text.
 */
object EntityMappers {
    private val json = Json { ignoreUnknownKeys = true }

    /** The row for one message. A deleted message stores its edit time, or its creation time, as deletedAt. */
    @JvmStatic
    fun toMessageRecord(message: Message): MessageEntity = MessageEntity(
        localId = message.id,
        clientMessageId = message.clientMessageId ?: message.id,
        serverMessageId = message.remoteId,
        conversationId = message.chatId,
        senderId = message.senderId,
        type = message.type.name,
        text = message.text,
        mediaUrl = message.mediaUrl,
        thumbnailUrl = message.thumbnailUrl,
        replyToMessageId = message.replyToId,
        createdAtClient = message.createdAt,
        createdAtServer = null,
        sortTimestamp = message.createdAt,
        status = message.status.name,
        editedAt = message.editedAt,
        deletedAt = if (message.isDeleted) message.editedAt ?: message.createdAt else null,
        senderName = message.senderName,
        senderAvatar = null,
        uploadProgress = message.uploadProgress,
        localMediaPath = message.localMediaPath,
        mediaMime = message.mimeType,
        mediaSize = message.sizeBytes,
        mediaDurationMs = message.durationMs,
        latitude = message.latitude,
        longitude = message.longitude,
        mediaUrls = message.mediaUrls.takeIf { it.isNotEmpty() }?.let { json.encodeToString(it) },
        reactions = message.reactions.takeIf { it.isNotEmpty() }?.let { json.encodeToString(it) },
        forwardedFrom = message.forwardedFrom,
        contactName = message.contactName,
        contactPhone = message.contactPhone,
        hiddenForMe = false,
        liveExpiresAt = message.liveExpiresAt,
        pollQuestion = message.pollQuestion,
        pollOptions = message.pollOptions.takeIf { it.isNotEmpty() }?.let { json.encodeToString(it) },
        scheduledAt = message.scheduledTimeMillis,
    )

    /** The model for one row. Unknown type or status names fall back to TEXT and PENDING. */
    @JvmStatic
    fun toMessage(entity: MessageEntity): Message = Message(
        id = entity.localId,
        clientMessageId = entity.clientMessageId,
        chatId = entity.conversationId,
        senderId = entity.senderId,
        type = MessageType.entries.firstOrNull { it.name == entity.type } ?: MessageType.TEXT,
        text = entity.text,
        mediaUrl = entity.mediaUrl,
        thumbnailUrl = entity.thumbnailUrl,
        createdAt = entity.createdAtServer ?: entity.createdAtClient,
        status = MessageStatus.entries.firstOrNull { it.name.equals(entity.status, true) } ?: MessageStatus.PENDING,
        replyToId = entity.replyToMessageId,
        senderName = entity.senderName,
        remoteId = entity.serverMessageId,
        uploadProgress = entity.uploadProgress,
        localMediaPath = entity.localMediaPath,
        mimeType = entity.mediaMime,
        sizeBytes = entity.mediaSize,
        durationMs = entity.mediaDurationMs,
        latitude = entity.latitude,
        longitude = entity.longitude,
        liveExpiresAt = entity.liveExpiresAt,
        mediaUrls = entity.mediaUrls?.let { runCatching { json.decodeFromString<List<String>>(it) }.getOrNull() }.orEmpty(),
        contactName = entity.contactName,
        contactPhone = entity.contactPhone,
        pollQuestion = entity.pollQuestion,
        pollOptions = entity.pollOptions?.let { runCatching { json.decodeFromString<List<String>>(it) }.getOrNull() }.orEmpty(),
        reactions = entity.reactions?.let { runCatching { json.decodeFromString<Map<String, List<String>>>(it) }.getOrNull() }.orEmpty(),
        isDeleted = entity.deletedAt != null,
        editedAt = entity.editedAt,
        forwardedFrom = entity.forwardedFrom,
        scheduledTimeMillis = entity.scheduledAt,
        isViewOnce = entity.mediaUrl?.startsWith("gaga-view-once:") == true,
    )

    /** The row for one conversation, stamped with [cachedAt]; updatedAt is the last message time, else creation. */
    @JvmStatic
    fun toConversationRecord(conversation: Conversation, cachedAt: Long): ConversationEntity = ConversationEntity(
        conversation.id, conversation.type.name, conversation.title, conversation.avatarUrl, null, conversation.preview,
        conversation.lastMessageAt, conversation.lastMessageAt ?: conversation.createdAt, conversation.unreadCount,
        conversation.isPinned, conversation.isMuted, conversation.isArchived, cachedAt,
    )

    /** A cached conversation row with its [members]; pinned ones sort first. */
    @JvmStatic
    fun toConversation(entity: ConversationEntity, members: List<ConversationMember>): Conversation = Conversation(
        entity.conversationId, ConversationType.entries.firstOrNull { it.name.equals(entity.type, true) } ?: ConversationType.DIRECT,
        entity.title, entity.avatar, members, entity.lastMessagePreview, entity.lastMessageAt, entity.updatedAt, entity.unreadCount,
        entity.isPinned, entity.isMuted, entity.isArchived, sortKey = if (entity.isPinned) 1 else 0,
    )

    @JvmStatic
    fun toConversationMember(entity: ConversationMemberEntity): ConversationMember =
        ConversationMember(entity.userId, entity.displayName, entity.avatar, entity.lastReadMessageId)

    /** A cached user row as a model; an unknown status reads as OFFLINE. */
    @JvmStatic
    fun toUser(entity: UserEntity): User = User(
        id = entity.id, displayName = entity.displayName, avatarUrl = entity.avatar, username = entity.username,
        bio = entity.bio, statusMessage = entity.statusMessage, website = entity.website, phone = entity.phone,
        email = entity.email, coverUrl = entity.coverImage, coverVideoUrl = entity.coverVideo,
        status = UserStatus.entries.firstOrNull { it.name.equals(entity.status, true) } ?: UserStatus.OFFLINE,
        lastSeen = entity.lastSeen, memberSince = entity.createdAt, isVerified = entity.isVerified, isPro = entity.isPremium,
    )

    /** The row for one user, stamped with [cachedAt]; the counts are not part of the model and store 0. */
    @JvmStatic
    fun toUserRecord(user: User, cachedAt: Long): UserEntity = UserEntity(
        user.id, user.displayName, user.username, user.avatarUrl, user.coverUrl, user.coverVideoUrl, user.phone,
        user.email, user.bio, user.statusMessage, user.website, user.status.name, user.lastSeen, user.memberSince,
        user.isVerified, user.isPro, 0, 0, cachedAt,
    )

    /** The call_sessions row for one history entry. */
    @JvmStatic
    fun toCallRecord(call: CallSession): CallSessionEntity = CallSessionEntity(
        call.id, call.conversationId, call.initiatorId, call.type.name, call.startedAt, call.endedAt, call.status.name,
        call.peerId, call.peerName, call.peerAvatar, call.durationMs, call.isOutgoing,
    )
}

fun Message.toMessageRecord(): MessageEntity = EntityMappers.toMessageRecord(this)

fun MessageEntity.toMessage(): Message = EntityMappers.toMessage(this)

/** A server row as a message (SearchMessagesContinuation maps the hits with it). */
fun toMessage(row: app.solronix.core.network.dto.MessageRow): Message = remote.ConversationMapper.toMessage(row)
