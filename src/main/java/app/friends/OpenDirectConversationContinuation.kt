/*
 * Resolves the id of the direct conversation between two users. It tries the local store, then a
 * server lookup, then creates the conversation. The server and create paths store the row through
 * upsertConversation before returning its id. Any exception other than cancellation becomes a
 * Failure through ErrorMapper.
 */
package app.friends

import app.solronix.core.network.dto.ConversationInsert
import app.solronix.core.network.dto.ConversationRow
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

internal class OpenDirectConversationContinuation(
    private val repository: DefaultConversationRepository,
    private val firstUserId: String,
    private val secondUserId: String,
) {
    suspend operator fun invoke(): LoadState<String> = runCatching {
        // A non-null result from setUnread is taken as an existing local conversation and returned
        // without any network call.
        val local = repository.conversationStore.setUnread(firstUserId, secondUserId)
        if (local != null) return@runCatching LoadState.Success(local.conversationId)

        val remote = repository.restApi.findDirectConversation(firstUserId, secondUserId)
        if (remote != null) {
            // A failing ensureConversation is ignored; the found conversation is still stored and
            // returned.
            runCatching { repository.restApi.ensureConversation(remote.conversationId) }
            repository.upsertConversation(remote)
            return@runCatching LoadState.Success(remote.conversationId)
        }

        // Sorting makes the id independent of argument order: users "b" and "a" give "dm_a_b"
        // either way.
        val sorted = listOf(firstUserId, secondUserId).sorted()
        val conversationId = "dm_${sorted[0]}_${sorted[1]}"
        val now = repository.timeProvider.currentTime()
        val insert = ConversationInsert(
            conversationId = conversationId,
            createdByUserId = firstUserId,
            participantIds = listOf(firstUserId, secondUserId),
        )
        // If the insert throws, a row built here with the same id and the current time is stored
        // instead, so the caller still gets a Success.
        val created = runCatching { repository.restApi.insertConversation(insert) }.getOrNull()
            ?: ConversationRow(
                conversationId = conversationId,
                participantIds = listOf(firstUserId, secondUserId),
                createdByUserId = firstUserId,
                createdAt = now,
                updatedAt = now,
            )
        repository.upsertConversation(created)
        LoadState.Success(created.conversationId)
    }.getOrElse { throwable ->
        if (throwable is CancellationException) throw throwable
        LoadState.Failure(ErrorMapper.map(throwable))
    }
}
