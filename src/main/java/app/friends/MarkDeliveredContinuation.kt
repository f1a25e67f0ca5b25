/*
 * Checks the user's read-receipt setting first. When it is off, the conversation is archived in
 * the typing store and nothing is reported. Otherwise, each locally stored message from someone
 * other than senderId that has a server id and ranks below DELIVERED is reported to the server,
 * and its local status is then raised.
 */
package app.friends

import kotlinx.coroutines.flow.first as firstValue

// Marks the other participants' messages in a conversation as delivered, on the server and locally.

internal class MarkDeliveredContinuation(
    private val repository: DefaultMessageRepository,
    private val conversationId: String,
    private val senderId: String,
) {
    suspend operator fun invoke() {
        val myPrivacy = repository.settingsPreferences.accountPrivacy.firstValue()
        if (!myPrivacy.readReceipts) {
            repository.typingStore.archiveConversation(conversationId)
            return
        }
        val messages = repository.localStore.getMessages(conversationId)
        // One timestamp is taken before the loop and reused as deliveredAt for every message in
        // this pass.
        val nowMs = repository.timeProvider.currentTime()
        messages
            .filter { it.senderId != senderId }
            .forEach { entity ->
                val serverId = entity.serverMessageId ?: return@forEach
                // A status only moves forward; an unknown status counts as the lowest.
                val order = listOf("PENDING", "SENT", "DELIVERED", "READ")
                val currentIndex = order.indexOf(entity.status).coerceAtLeast(0)
                val deliveredIndex = order.indexOf("DELIVERED").coerceAtLeast(0)
                // Taking the higher index means SENT (1) against DELIVERED (2) gives DELIVERED,
                // while READ (3) stays READ, so a status is never lowered.
                val target = order[maxOf(currentIndex, deliveredIndex)]
                // Messages already at DELIVERED or READ are skipped without any network call.
                if (target == entity.status) return@forEach
                // A failing send is caught for that message alone, so the loop goes on and that
                // local row keeps its old status.
                runCatching {
                    repository.restApi.sendDeliveryStatus(
                        serverMessageId = serverId,
                        status = "delivered",
                        deliveredAt = nowMs,
                        readAt = null,
                    )
                }.onSuccess {
                    // The local status changes only after the server call returned without
                    // throwing.
                    repository.localStore.updateStatus(
                        localId = entity.localId,
                        status = target,
                        serverMessageId = null,
                        createdAtServer = null,
                    )
                }
            }
    }
}
