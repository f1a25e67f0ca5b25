package app.friends

/** The outbox repository, under the name its callers use (MessageService.java is its compiled shape). */
interface MessageService {
    /** Sends what waits in the outbox: pending messages and media uploads. */
    suspend fun syncPending()

    /** Queues a failed media message's uploads again (RetryCoroutine); false when none were kept to resend. */
    suspend fun editMessage(messageId: String): Boolean
}
