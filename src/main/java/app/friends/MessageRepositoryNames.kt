package app.friends

import app.load.state.LoadState
import app.result.AppResult
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import entity.MessageEntity
import outbox.OutboxScheduler

// app.friends' names for the one message repository (app/friends/DefaultMessageRepository.kt is a fragment of it).
typealias DefaultMessageRepository = app.solronix.core.data.repository.DefaultMessageRepository

// The stored and sent message's fields under the names the app.friends pieces read.
internal val MessageEntity.serverId get() = serverMessageId
internal val Message.serverMessageId get() = remoteId.orEmpty()
internal val Message.createdAtServer get() = createdAt
internal fun Message.copy(localId: String, status: MessageStatus) = copy(id = localId, status = status)

/** Queues [messageId]'s send to run after [delayMillis] (gaga_scheduled_send). */
internal fun OutboxScheduler.schedule(delayMillis: Long, messageId: String) = scheduleDelayedSend(delayMillis, messageId)

/** A text sent now, as scheduleMessage sends one whose time has passed; the request id is the client id. */
internal suspend fun DefaultMessageRepository.sendMessage(
    chatId: String, userId: String, deviceId: String, clientRequestId: String, content: String, scheduledTimeMillis: Long?,
): LoadState<Message> = when (val r = sendText(chatId, userId, "", content, clientRequestId, null)) {
    is AppResult.Success -> LoadState.Success(r.data)
    is AppResult.Error -> LoadState.Failure(r.error)
    AppResult.Loading -> LoadState.Loading
}

/** Sends [message], already stored, as the repository's private enqueueMessage does (kept PENDING for the outbox if it fails), in this package's result shape. */
internal suspend fun DefaultMessageRepository.enqueueMessage(message: Message): LoadState<Unit> {
    retryMessage(message.id)
    return LoadState.Success(Unit)
}

/** Puts a call's event ([eventType], the text the chat's call card reads) in [chatId] as [senderId]'s message. */
suspend fun DefaultMessageRepository.sendCallEvent(chatId: String, senderId: String, eventType: String) =
    `sendCallEvent$suspendImpl`(chatId, senderId, eventType)
