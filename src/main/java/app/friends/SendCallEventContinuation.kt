/*
 * Records a call event as an outgoing message. A PENDING CALL_EVENT message is built and inserted
 * locally, and the chat's preview entry is updated. The outbox is then scheduled, and
 * enqueueMessage's result is returned.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.mapper.toMessageRecord

internal suspend fun DefaultMessageRepository.`sendCallEvent$suspendImpl`(
    chatId: String,
    senderId: String,
    eventType: String
): LoadState<Unit> {
    // One generated id serves as both id and clientMessageId.
    val messageId = idGenerator.nextId()
    val now = timeProvider.nowMillis()
    val message = Message(
        id = messageId,
        clientMessageId = messageId,
        chatId = chatId,
        senderId = senderId,
        type = MessageType.CALL_EVENT,
        text = eventType,
        createdAt = now,
        status = MessageStatus.PENDING
    )
    localStore.insert(message.toMessageRecord())
    /** The event text itself is used as the chat preview. */
    val preview = eventType
    upsertTyping(chatId, messageId, preview, now)
    outboxScheduler.schedule(messageId)
    return enqueueMessage(message)
}
