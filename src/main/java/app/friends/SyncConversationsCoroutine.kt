/*
 * Pulls conversations from the API page by page, either all of them or only those changed since
 * the saved cursor. It then stores them, applies server-side deletions, refreshes members using
 * the fetched users and advances the cursor. Every step runs inside one try, so any error other
 * than cancellation becomes a Failure.
 */
package app.friends

import app.solronix.core.network.dto.ConversationRow
import entity.SyncStateEntity
import app.network.error.ErrorMapper
import app.mapper.EntityMappers
import members.MemberMapper
import remote.ConversationMapper
import app.load.state.LoadState
import java.util.concurrent.CancellationException
import kotlin.math.max

suspend fun DefaultConversationRepository.syncConversations(fullSync: Boolean): LoadState<Unit> {
        return try {
            val syncState = syncStateDao.getSyncState("conversations")
            // A forced full sync, or no stored sync state, leaves this null and selects the
            // unfiltered listing.
            val fullSyncSince = if (fullSync) null else syncState?.lastSyncedAt
            
            val allConvDtos = mutableListOf<ConversationRow>()
            var currentOffset = 0
            val pageSize = 30
            
            var hasMorePages = true
            while (hasMorePages) {
                val page = if (fullSyncSince == null) {
                    api.listConversations(limit = pageSize, offset = currentOffset)
                } else {
                    api.listConversationsSince(fullSyncSince, limit = pageSize, offset = currentOffset)
                }
                allConvDtos.addAll(page)
                currentOffset += page.size
                
                // A short page ends the loop; when the total is an exact multiple of 30, one extra
                // request returns an empty page.
                hasMorePages = page.size == pageSize
            }

            val now = timeProvider.now()
            val conversations = allConvDtos.map { dto ->
                EntityMappers.toConversationRecord(ConversationMapper.toConversation(dto), now)
            }
            conversationDao.upsertConversations(keepLocalState(conversations))
            // A failed lookup of deleted conversations is treated as "none deleted".
            val deletedConversationIds = runCatching { api.listDeletedConversationIds() }.getOrDefault(emptyList())
            deletedConversationIds.forEach { conversationId ->
                conversationDao.deleteConversation(conversationId)
                conversationDao.unarchiveConversation(conversationId)
            }

            val allParticipantIds = allConvDtos.flatMap { it.participantIds ?: emptyList() }
            val userMap = fetchUsers(allParticipantIds, now)

            val members = allConvDtos.flatMap { dto ->
                MemberMapper.toMembers(dto, now, userMap)
            }
            if (members.isNotEmpty()) {
                conversationDao.updateMembers(members)
            }

            // This is the newest timestamp seen, using createdAt when updatedAt is null; if no
            // conversations were fetched, the cursor is left untouched.
            val latestUpdatedAt = allConvDtos.mapNotNull { it.updatedAt ?: it.createdAt }.maxOrNull()
            if (latestUpdatedAt != null) {
                // The cursor never moves backward: a stored 500 and a newest row at 400 keep 500.
                val minSyncTime = syncState?.lastSyncedAt ?: latestUpdatedAt
                syncStateDao.upsertSyncState(
                    SyncStateEntity("conversations", max(minSyncTime, latestUpdatedAt), null)
                )
            }

            LoadState.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a Failure.
            if (e is CancellationException) throw e
            LoadState.Failure(ErrorMapper.map(e))
        }
    }
