/*
 * Sends a text message. Blank input is rejected; otherwise the trimmed body is stored as a PENDING
 * record, used as the upsertTyping label, cleared from the outbox schedule and enqueued.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.AppError
import app.load.state.LoadState
import app.mapper.toMessageRecord

class SendTextContinuation(private val text: String, private val chatId: String, private val senderId: String, private val replyToId: String?, private val authorName: String?, private val threadId: String?, private val repository: DefaultMessageRepository) {
    suspend fun run(): LoadState<Unit> {
        val body = text.trim()
        // This check runs before any id is taken or anything is written, so whitespace-only text
        // leaves no trace.
        if (body.isEmpty()) return LoadState.Failure(AppError.ValidationError("Message is empty"))
        val id = repository.idGenerator.nextId()
        val now = repository.timeProvider.now()
        // replyToId is passed through unchecked and may be null.
        val message = Message(id = id, clientMessageId = id, chatId = chatId, senderId = senderId, type = MessageType.TEXT, text = body, createdAt = now, status = MessageStatus.PENDING, replyToId = replyToId, senderName = authorName, threadId = threadId)
        repository.localStore.insert(message.toMessageRecord())
        repository.upsertTyping(chatId, id, body, now)
        repository.outboxScheduler.clear(id)
        return repository.enqueueMessage(message)
    }
}
