/*
 * Searches one chat's messages on the server, asking for at most 50 rows. The rows are converted
 * to Message and returned as Success, and non-empty results are cached. Errors other than
 * cancellation become a mapped Failure.
 */
package app.friends

import app.solronix.core.model.Message
import app.load.state.LoadState
import app.mapper.toMessage
import app.mapper.toMessageRecord
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal suspend fun DefaultMessageRepository.`searchMessages$suspendImpl`(
    query: String,
    chatId: String
): LoadState<List<Message>> = try {
    val rows = restApi.searchMessages(
        query = query,
        chatId = chatId,
        limit = 50
    )
    val messages = rows.map(::toMessage)
    /** Store the found messages locally. */
    if (messages.isNotEmpty()) {
        localStore.upsertMessages(messages.map { message -> message.toMessageRecord() })
    }
    LoadState.Success(messages)
} catch (throwable: Throwable) {
    if (throwable is CancellationException) throw throwable
    LoadState.Failure(ErrorMapper.map(throwable))
}
