/*
 * Edits a message by resolving its local record to the server id, pushing the new text to the
 * backend and then writing the text and a fresh timestamp locally. Every outcome except coroutine
 * cancellation is returned as a LoadState.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

internal suspend fun DefaultMessageRepository.editMessage(
        messageId: String,
        text: String
): LoadState<Unit> {
        // 1. Fetch the local message to get the serverMessageId
        val msg = localStore.getById(messageId)
                ?: return LoadState.Failure(
                        error = AppError.NotFound("Message not found")
                )

        // A null serverMessageId is reported as NotFound, with text asking the user to wait for
        // sending to finish, and no request is made.
        val serverId = msg.serverMessageId
                ?: return LoadState.Failure(
                        error = AppError.NotFound("Wait until the message is sent before editing.")
                )

        return try {
            // 2. Push edit to backend
            restApi.editMessage(serverId, text)

            // 3. Update the local record
            localStore.updateText(messageId, text, timeProvider.now())

            LoadState.Success(data = Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of being reported as
            // a Failure. If the local update fails after the backend accepted the edit, the result
            // is a Failure even though the server has the new text.
            if (e is kotlinx.coroutines.CancellationException) throw e
            LoadState.Failure(error = ErrorMapper.map(e))
        }
}
