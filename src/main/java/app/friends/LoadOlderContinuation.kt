/*
 * Fetches one page of up to 30 messages older than beforeId from the server and maps them to
 * domain messages. It upserts them into the local store and returns them. Any failure other than
 * cancellation becomes a LoadState.Failure.
 */
package app.friends

import app.solronix.core.model.Message
import app.load.state.LoadState
import app.mapper.EntityMappers
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import mapping.ConversationMapper

internal suspend fun DefaultMessageRepository.loadOlder(
        conversationId: String,
        beforeId: Long
): LoadState<List<Message>> = try {
        val PAGE_SIZE = 30

        val dtos = restApi.fetchMessages(
                conversationId = conversationId,
                limit = PAGE_SIZE,
                maxId = beforeId
        )
        val messages = dtos.map { ConversationMapper.toMessage(it) }

        val records = messages.map { EntityMappers.toMessageRecord(it) }
        // An upsert lets messages that are already cached be overwritten instead of duplicated.
        localStore.upsertMessages(records)

        LoadState.Success(messages)
    } catch (e: Throwable) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        LoadState.Failure(error = ErrorMapper.map(e))
    }
