/*
 * Pulls a conversation's messages from the server, merges them into the local message store, and
 * saves the highest sequence seen as the conversation's sync point. With no saved sync state it
 * reads one page of 40; otherwise it pages through messages after the saved sequence, 30 at a time
 * by offset. Each message becomes a new row or updates a matching local one, keeping the
 * further-along status.
 */
package app.friends

import app.solronix.core.model.MessageStatus
import app.load.state.LoadState
import app.mapper.ConversationMapper
import app.mapper.EntityMappers
import app.network.error.ErrorMapper
import entity.SyncStateEntity
import java.util.concurrent.CancellationException

internal suspend fun DefaultMessageRepository.syncNewMessages(conversationId: String): LoadState<Unit> =
    try {
        val syncKey = "messages:$conversationId"
        val syncState = conversationStore.getSyncState(syncKey)
        // The stored sequence stays fixed while paging; only the offset advances.
        val cursor: Long? = syncState?.lastSyncedAt
        var afterSequence: Long? = cursor
        var offset = 0

        do {
            // On first sync only this single page is read, because the loop repeats only when a
            // cursor exists.
            val page = if (cursor == null) {
                restApi.getMessages(conversationId, 40, null)
            } else {
                restApi.fetchMessagesAfter(
                    conversationId = conversationId,
                    afterSequence = cursor,
                    limit = 30,
                    offset = offset,
                )
            }
            page.map(ConversationMapper::toMessage).forEach { message ->
                val existing = localStore.getByClientId(message.clientMessageId.orEmpty())
                    ?: localStore.getByServerId(message.serverMessageId)
                if (existing == null) {
                    localStore.insert(EntityMappers.toMessageRecord(message))
                } else {
                    val order = listOf(
                        MessageStatus.PENDING.name,
                        MessageStatus.SENT.name,
                        MessageStatus.DELIVERED.name,
                        MessageStatus.READ.name,
                    )
                    // Takes the later status in the list; unlisted values such as FAILED index as
                    // -1 and the 0 floor makes them PENDING, so FAILED plus incoming SENT gives
                    // SENT, while DELIVERED plus SENT stays DELIVERED.
                    val resolvedStatus = order[maxOf(order.indexOf(existing.status), order.indexOf(message.status.name), 0)]
                    if (existing.status == MessageStatus.PENDING.name || existing.status == "FAILED") {
                        localStore.updateStatus(
                            localId = existing.localId,
                            status = resolvedStatus,
                            serverMessageId = message.serverMessageId,
                            createdAtServer = message.createdAtServer,
                        )
                    } else {
                        localStore.insert(message.copy(localId = existing.localId, status = MessageStatus.valueOf(resolvedStatus)).run(EntityMappers::toMessageRecord))
                    }
                }
            }
            // Keeps the largest sequence seen, e.g. stored 100 and page maximum 130 gives 130;
            // messages without a sequence are ignored.
            page.mapNotNull { it.sequence }.maxOrNull()?.let { latest ->
                afterSequence = maxOf(afterSequence ?: latest, latest)
            }
            offset += page.size
        } while (cursor != null && page.size == 30)

        // Nothing is saved when no message carried a sequence and none was stored before.
        afterSequence?.let {
            conversationStore.upsertSyncState(
                SyncStateEntity(syncKey = syncKey, lastSyncedAt = it, cursor = null)
            )
        }
        LoadState.Success(Unit)
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        LoadState.Failure(ErrorMapper.map(error))
    }
