/*
 * Removes a friendship in both directions on the server, then refreshes; a null or blank current
 * user id yields a validation Failure without any network call.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal suspend fun DefaultFriendsRepository.removeFriend(friendId: String): LoadState<Unit> {
    val userId = currentUserId()
    if (userId.isNullOrBlank()) return LoadState.Failure(AppError.ValidationError())
    return try {
        restApi.removeFriend(userId, friendId)
        restApi.removeFriend(friendId, userId)
        refresh()
        LoadState.Success(Unit)
    } catch (error: Throwable) {
        // Cancellation is rethrown, not mapped.
        if (error is CancellationException) throw error
        LoadState.Failure(ErrorMapper.map(error))
    }
}
