/*
 * Sends a contact card as a message, in the same order as a call event. A PENDING CONTACT message
 * is built and inserted locally, and the chat preview is updated. The outbox is then scheduled,
 * and enqueueMessage's result is returned.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.mapper.toMessageRecord

internal suspend fun DefaultMessageRepository.`sendContact$suspendImpl`(
    chatId: String,
    senderId: String,
    contactName: String,
    contactAvatar: String,
    contactAvatarThumbnail: String,
    contactPhone: String
): LoadState<Unit> {
    val messageId = idGenerator.nextId()
    val now = timeProvider.nowMillis()
    // The contact's name fills both text and contactName, and the avatar and its thumbnail reuse
    // the mediaUrl and thumbnailUrl fields.
    val message = Message(
        id = messageId,
        clientMessageId = messageId,
        chatId = chatId,
        senderId = senderId,
        type = MessageType.CONTACT,
        text = contactName,
        createdAt = now,
        status = MessageStatus.PENDING,
        mediaUrl = contactAvatar,
        thumbnailUrl = contactAvatarThumbnail,
        contactName = contactName,
        contactPhone = contactPhone
    )
    localStore.insert(message.toMessageRecord())
    /** The chat preview shows the contact's name behind a person icon. */
    val preview = "👤 $contactName"
    // The same timestamp as the message's createdAt is passed, so preview and message agree.
    upsertTyping(chatId, messageId, preview, now)
    outboxScheduler.schedule(messageId)
    return enqueueMessage(message)
}
