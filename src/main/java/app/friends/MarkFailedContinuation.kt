/*
 * Looks up one local message by id and sets it to FAILED only when it has neither the SENT status
 * nor a server id. A missing message is ignored.
 */
package app.friends

// Marks a local message as failed unless it was already sent.

internal class MarkFailedContinuation(
    private val messageId: String,
    private val repository: DefaultMessageRepository,
) {
    suspend operator fun invoke() {
        val message = repository.localStore.getById(messageId) ?: return
        // A message that already has a server id is left alone, even if its status is not SENT.
        if (message.status != "SENT" && message.serverMessageId == null) {
            repository.localStore.updateStatus(
                localId = messageId,
                status = "FAILED",
                serverMessageId = null,
                createdAtServer = null,
            )
        }
    }
}
