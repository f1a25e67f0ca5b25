/*
 * Sends a one-off location. It writes a PENDING LOCATION message locally, passes a pin label to
 * upsertTyping, clears any outbox schedule for the id, then enqueues the message.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.mapper.toMessageRecord

class SendLocationContinuation(private val repository: DefaultMessageRepository, private val chatId: String, private val senderId: String, private val authorName: String, private val threadId: String, private val latitude: Double, private val longitude: Double) {
    suspend fun run(): LoadState<Unit> {
        val id = repository.idGenerator.nextId()
        val now = repository.timeProvider.now()
        // Unlike the live variant, no liveExpiresAt is set, and the text is the fixed label
        // "Location".
        val message = Message(id = id, clientMessageId = id, chatId = chatId, senderId = senderId, type = MessageType.LOCATION, text = "Location", createdAt = now, status = MessageStatus.PENDING, senderName = authorName, threadId = threadId, latitude = latitude, longitude = longitude)
        repository.localStore.insert(message.toMessageRecord())
        repository.upsertTyping(chatId, id, "📍 Location", now)
        repository.outboxScheduler.clear(id)
        // The enqueue result is returned unchanged, so callers get no Message back.
        return repository.enqueueMessage(message)
    }
}
