/*
 * Saves a message to the signed-in user's saved list on the server and merges the returned row
 * into local state. Validation failures, a missing account, an account switch during the request
 * and any thrown error except cancellation all come back as Failure. On success messagesState is
 * updated so the saved row appears once, sorted newest first.
 */
package app.friends

import app.solronix.core.model.SavedMessage
import app.solronix.core.network.dto.SavedMessageInsert
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import remote.SavedMessageRowMapper
import app.load.state.AppError
import app.load.state.LoadState

internal class SaveMessageContinuation(private val message: SavedMessage,
                                       private val repository: DefaultSavedMessagesRepository) {
    suspend operator fun invoke(): LoadState<Unit> {
        // View-once media is never kept.
        if (message.mediaUrl?.startsWith("gaga-view-once:") == true) {
            return LoadState.Failure(AppError.ValidationError("View-once photos cannot be saved"))
        }
        val userId = repository.currentAccountId()
        if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError("Not signed in"))
        return try {
            val row = repository.restApi.saveMessage(
                SavedMessageInsert(
                    userId = userId,
                    senderName = message.senderName,
                    text = message.text,
                    messageType = message.messageType,
                    sourceMessageId = message.messageCompositeId,
                    originalSenderId = message.originalSenderId,
                    mediaUrl = message.mediaUrl
                )
            )
            // The signed-in account may have switched while the request was running.
            if (repository.currentAccountId() != userId) return LoadState.Failure(AppError.ValidationError("Account changed"))
            val saved = SavedMessageRowMapper.toSavedMessage(row)
            // Dropping any entry with the same id before appending keeps a re-saved message from
            // appearing twice.
            repository.messagesState.value = (repository.messagesState.value.filterNot { it.id == saved.id } + saved)
                .sortedWith(NewestFirstComparator())
            LoadState.Success(Unit)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as an ordinary Failure.
            throw e
        } catch (t: Throwable) {
            LoadState.Failure(ErrorMapper.map(t))
        }
    }

    private class NewestFirstComparator : Comparator<SavedMessage> {
        /**
         * The arguments are swapped so a later savedAt comes first, e.g. 9 before 5; compareValues
         * ranks null lowest, so entries with no savedAt go last.
         */
        override fun compare(o1: SavedMessage?, o2: SavedMessage?): Int = compareValues(o2?.savedAt, o1?.savedAt)
    }
}
