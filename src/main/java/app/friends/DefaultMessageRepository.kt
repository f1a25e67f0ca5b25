/*
 * Sends one stored scheduled message. A missing row or an already sent row counts as done. A
 * SCHEDULED row is marked PENDING first, and the send result is reduced to Unit.
 */
package app.friends

import app.load.state.LoadState
import app.mapper.EntityMappers

// The scheduled send of the one message repository (ScheduledMessageWorker's, through setReaction).
    suspend fun DefaultMessageRepository.dispatchScheduled(messageId: String): LoadState<Unit> {
        val scheduled = localStore.getById(messageId) ?: return LoadState.Success(Unit)
        if (scheduled.status == "SENT" || scheduled.serverMessageId != null) {
            return LoadState.Success(Unit)
        }
        if (scheduled.status == "SCHEDULED") {
            localStore.updateStatus(scheduled.localId, "PENDING", null, null)
        }
        // The row is re-read to pick up the PENDING status written above. If the row has vanished,
        // the earlier snapshot is used instead.
        val refreshed = localStore.getById(messageId) ?: scheduled
        return when (val result = sendSerialized(EntityMappers.toMessage(refreshed)).toLoadState()) {
            is LoadState.Success -> LoadState.Success(Unit)
            is LoadState.Failure -> result
            LoadState.Loading -> LoadState.Loading
        }
    }
