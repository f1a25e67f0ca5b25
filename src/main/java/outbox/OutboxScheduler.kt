package outbox

/** Queues the background work of the outbox and sync (WorkManagerOutboxScheduler on devices). */
interface OutboxScheduler {
    fun scheduleMessageSend(clientMessageId: String)

    fun scheduleConversationSync()

    fun scheduleDelayedSend(delayMillis: Long, clientMessageId: String)

    fun scheduleMediaUpload()

    /** Nudges the queued uploads (MessageRetryCoroutine, for an attachment still uploading). */
    fun trigger() = scheduleMediaUpload()

    fun schedulePeriodicSync()

    /** Queues the send of one message, by its local id. */
    fun schedule(messageId: String) = scheduleMessageSend(messageId)

    /** The same, as the text, poll and location sends (app/friends/Send*Continuation.kt) call it. */
    fun clear(messageId: String) = schedule(messageId)
}
