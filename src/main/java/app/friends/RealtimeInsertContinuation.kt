package app.friends

import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.model.MessageStatus
import app.solronix.core.network.dto.MessageRow
import app.mapper.EntityMappers
import remote.ConversationMapper
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * Body of [DefaultMessageRepository.applyRealtimeInsert]. Decodes an
 * inserted row, reconciles it against any existing local row (by server
 * id, then by the echoed local id), and applies a forward-only status
 * merge.
 */
internal suspend fun DefaultMessageRepository.applyRealtimeInsert(payload: JsonObject) {
    val serverId = payload["id"]?.jsonPrimitive?.contentOrNull ?: return
    val echoedLocalId = payload["local_id"]?.jsonPrimitive?.contentOrNull
    // Look up by server id first. The echoed local id finds an optimistic row that has not been
    // reconciled to a server id yet.
    val existing =
        messageDao.getByServerId(serverId)
            ?: echoedLocalId?.let { messageDao.getById(it) }
    val remote =
        ConversationMapper.toMessage(
            json.decodeFromJsonElement<MessageRow>(payload),
        )
    if (existing == null) {
        // No local row yet: store the remote message as is.
        messageDao.insert(EntityMappers.toMessageRecord(remote))
        return
    }
    // Forward-only status merge: the status never moves backward.
    val order = listOf("PENDING", "SENT", "DELIVERED", "READ")
    // Statuses outside the order, including FAILED, rank as PENDING. Example: a local DELIVERED
    // row with an incoming SENT stays DELIVERED.
    val local = order.indexOf(existing.status).coerceAtLeast(0)
    val incoming = order.indexOf(remote.status.name).let { if (it < 0) 0 else it }
    val mergedStatus = order[maxOf(local, incoming)]
    // FAILED ranks as 0 in the merge, so the incoming status wins.
    if (existing.status == "PENDING" || existing.status == "FAILED") {
        // Reconcile the optimistic row to the server id in place.
        messageDao.updateStatus(
            localId = existing.localId,
            status = mergedStatus,
            serverMessageId = serverId,
            createdAtServer = remote.createdAtServer,
        )
    } else {
        // Keeping the existing local id makes the upsert target the known local row.
        messageDao.insert(
            EntityMappers.toMessageRecord(remote.copy(localId = existing.localId, status = MessageStatus.valueOf(mergedStatus))),
        )
    }
}
