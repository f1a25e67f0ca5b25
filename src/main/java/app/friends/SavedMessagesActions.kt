package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.solronix.core.model.SavedMessage
import remote.SavedMessageRowMapper
import java.util.concurrent.CancellationException

internal suspend fun DefaultSavedMessagesRepository.saveMessageContinuation(message: SavedMessage) =
    SaveMessageContinuation(message, this)()

/** Replaces the cached list with the signed-in account's saved messages, newest first. */
internal suspend fun DefaultSavedMessagesRepository.refreshSavedMessagesContinuation(): LoadState<Unit> {
    val userId = currentAccountId()
    if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError("Not signed in"))
    return try {
        val saved = restApi.getSavedMessages(userId, 200).map(SavedMessageRowMapper::toSavedMessage)
        // The account may have switched while the request was in flight.
        if (userId != currentAccountId()) return LoadState.Failure(AppError.ValidationError("Account changed"))
        messagesState.value = saved
        LoadState.Success(Unit)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        LoadState.Failure(ErrorMapper.map(error))
    }
}
