/*
 * Marks a chat as read for the current account. It sends a chat-level read marker, moves each
 * incoming message to READ both remotely and locally, then clears the chat's unread count. Remote
 * failures are caught and never stop the remaining steps. A message's local status only changes
 * after its remote update succeeds.
 */
package app.friends

import app.solronix.core.network.dto.ChatReadRow
import entity.MessageEntity

class MarkMessagesReadContinuation(
    private val repository: DefaultMessageRepository,
    private val chatId: String,
    private val myAccountId: String,
) {
    suspend operator fun invoke() {
        val rows = repository.localStore.getMessages(chatId)
        val now = repository.timeProvider.nowMs()
        // Uses the first row, in store order, not sent by me; if that row has no server id, no
        // read marker is sent.
        rows.firstOrNull { it.senderId != myAccountId }?.serverMessageId
            ?.let { server ->
                runCatching {
                    repository.restApi.upsertChatRead(
                        ChatReadRow(
                            chatId = chatId,
                            userId = myAccountId,
                            readAt = now,
                            lastReadMessageId = server,
                        ),
                    )
                }
            }
        progressMessagesToRead(rows, now)
        repository.typingStore.clearUnread(chatId)
    }

    private suspend fun progressMessagesToRead(rows: List<MessageEntity>, nowMs: Long) {
        // Delivery states in ascending order; a status only ever moves forward.
        val order = listOf(
            "PENDING",
            "SENT",
            "DELIVERED",
            "READ",
        )
        rows.filter { it.senderId != myAccountId }
            .forEach { entity ->
                val server = entity.serverMessageId ?: return@forEach
                // A status not in the list counts as PENDING (index 0); for example, DELIVERED
                // gives max(2, 3) = 3, which is READ.
                val currentIndex = order.indexOf(entity.status).takeIf { it >= 0 } ?: 0
                val targetIndex = order.indexOf("READ").takeIf { it >= 0 } ?: 0
                val targetStatus = order[maxOf(currentIndex, targetIndex)]
                // Rows already READ are skipped, so no request is made for them.
                if (targetStatus == entity.status) return@forEach
                runCatching {
                    repository.restApi.updateMessageStatus(
                        messageId = server,
                        status = "read",
                        timestampMs = nowMs,
                        lastStateUpdateAt = nowMs,
                    )
                }.onSuccess {
                    repository.localStore.updateStatus(entity.localId, targetStatus, null, null)
                }
            }
    }
}
