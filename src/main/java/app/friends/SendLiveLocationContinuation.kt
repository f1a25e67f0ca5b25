/*
 * Builds a pending live-location message and stores it locally. It then passes a pin label to
 * upsertTyping, clears any outbox schedule for the new id, and enqueues the message.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.mapper.toMessageRecord

/**
 * Sends a location that stays live until liveExpiresAt, following the same persist-then-enqueue
 * order as the other send continuations.
 */
class SendLiveLocationContinuation(private val repository: DefaultMessageRepository, private val chatId: String, private val senderId: String, private val authorName: String, private val threadId: String, private val latitude: Double, private val longitude: Double, private val liveExpiresAt: Long) {
    suspend fun run(): LoadState<Message> {
        // The same id fills both id and clientMessageId, so the local record and the outbox entry
        // share one key.
        val id = repository.idGenerator.nextId()
        val now = repository.timeProvider.now()
        val message = Message(id = id, clientMessageId = id, chatId = chatId, senderId = senderId, type = MessageType.LOCATION, text = "Live location", createdAt = now, status = MessageStatus.PENDING, senderName = authorName, threadId = threadId, latitude = latitude, longitude = longitude, liveExpiresAt = liveExpiresAt)
        repository.localStore.insert(message.toMessageRecord())
        repository.upsertTyping(chatId, id, "📍 Live location", now)
        repository.outboxScheduler.clear(id)
        // A Failure from enqueueMessage is returned as is; any other result becomes Success
        // carrying the message built here.
        return repository.enqueueMessage(message) as? LoadState.Failure ?: LoadState.Success(message)
    }
}
