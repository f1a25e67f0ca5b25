/*
 * Deletes one message, first on the server by its server id and then in the local store by marking
 * it deleted with the current time. A message that is missing locally, or has no server id yet,
 * yields a NotFound failure without a network call. Any other error from either step is mapped
 * through ErrorMapper, while cancellation propagates.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal class DeleteMessageCoroutine(
    private val repository: DefaultMessageRepository,
    private val messageId: String,
) {
    suspend fun run(): LoadState<Unit> {
        val message =
            repository.localStore.getById(messageId) ?: return LoadState.Failure(AppError.NotFound("Message not found"))
        // Only a message that has a server id can be deleted remotely.
        val serverId =
            message.serverMessageId
                ?: return LoadState.Failure(AppError.NotFound("Wait until the message is sent before deleting."))

        try {
            // The server call comes first. If it fails, the local message is left untouched.
            repository.restApi.deleteMessage(serverId)
        } catch (
            @Suppress("TooGenericExceptionCaught") error: Throwable,
        ) {
            return handleError(error)
        }

        // Mark the message deleted in the cache.
        try {
            repository.localStore.markDeleted(messageId, repository.timeProvider.now())
            return LoadState.Success(Unit)
        } catch (
            @Suppress("TooGenericExceptionCaught") error: Throwable,
        ) {
            return handleError(error)
        }
    }

    // A cancellation is re-thrown; any other error is mapped to a failure.
    private suspend fun handleError(error: Throwable): LoadState<Unit> {
        // Rethrown so that coroutine cancellation is not reported as an ordinary failure.
        if (error is CancellationException) throw error
        return LoadState.Failure(ErrorMapper.map(error))
    }
}
