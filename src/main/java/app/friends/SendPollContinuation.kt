/*
 * Sends a poll as a PENDING message. The options are cleaned first, then the message is stored
 * locally, labelled through upsertTyping, cleared from the outbox schedule and enqueued.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.mapper.toMessageRecord

class SendPollContinuation(private val options: List<String>, private val repository: DefaultMessageRepository, private val question: String, private val chatId: String, private val senderId: String, private val authorName: String?, private val threadId: String?) {
    suspend fun run(): LoadState<Unit> {
        // Options are trimmed, blank ones dropped, and the first 10 kept. For example, [" A ", "",
        // "B"] becomes ["A", "B"]; an all-blank list gives an empty list and does not stop the
        // send.
        val pollOptions = options.map { it.trim() }.filter { it.isNotEmpty() }.take(10)
        val id = repository.idGenerator.nextId()
        val now = repository.timeProvider.now()
        val trimmedQuestion = question.trim()
        // The type stays TEXT; the poll data travels in pollQuestion and pollOptions.
        val message = Message(id = id, clientMessageId = id, chatId = chatId, senderId = senderId, type = MessageType.TEXT, text = trimmedQuestion.trim(), createdAt = now, status = MessageStatus.PENDING, senderName = authorName, threadId = threadId, pollQuestion = trimmedQuestion, pollOptions = pollOptions)
        repository.localStore.insert(message.toMessageRecord())
        repository.upsertTyping(chatId, id, "📊 Poll: $trimmedQuestion", now)
        repository.outboxScheduler.clear(id)
        return repository.enqueueMessage(message)
    }
}
