/*
 * Schedules a text message on DefaultMessageRepository. The text is trimmed and checked first, and
 * a time that is not in the future falls back to an immediate send. Otherwise a SCHEDULED message
 * is stored locally, upsertTyping is called, and outboxScheduler receives the delay until sending.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.AppError
import app.load.state.LoadState
import app.mapper.toMessageRecord

internal suspend fun DefaultMessageRepository.scheduleMessage(
    content: String,
    scheduledTimeMillis: Long,
    chatId: String,
    userId: String,
    deviceId: String,
    clientRequestId: String
): LoadState<Message> {
    val clean = content.trim()
    if (clean.isEmpty()) return LoadState.Failure(AppError.ValidationError("Message is empty"))
    val now = timeProvider.now()
    // A time equal to now counts as past and is sent at once without a schedule.
    if (scheduledTimeMillis <= now) {
        return sendMessage(chatId, userId, deviceId, clientRequestId, clean, scheduledTimeMillis = null)
    }
    // One generated id serves as both id and clientMessageId.
    val messageId = idGenerator.newId()
    val message = Message(
        id = messageId,
        clientMessageId = messageId,
        chatId = chatId,
        senderId = userId,
        type = MessageType.TEXT,
        text = clean,
        createdAt = now,
        status = MessageStatus.SCHEDULED,
        senderDeviceId = deviceId,
        clientRequestId = clientRequestId,
        scheduledTimeMillis = scheduledTimeMillis
    )
    localStore.insert(message.toMessageRecord())
    upsertTyping(chatId, messageId, clean, now)
    // The delay is relative to now: scheduling for 10_000 at now 4_000 gives 6_000 ms, which is
    // always positive here because of the earlier check.
    outboxScheduler.schedule(scheduledTimeMillis - now, messageId)
    return LoadState.Success(message)
}
