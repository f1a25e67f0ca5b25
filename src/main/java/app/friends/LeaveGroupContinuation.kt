/*
 * Removes the signed-in user from a group on the server, then drops that group from the cached
 * list; a blank user id fails before any call.
 */
package app.friends

import app.solronix.core.model.Group
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal suspend fun DefaultGroupRepository.leaveGroup(
    draftId: String,
): LoadState<Unit> {
    val userId = currentUserId()
    if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError())

    return try {
        restApi.removeGroupMember(draftId, userId)
        // Runs only after the remote call returns, so a thrown error leaves the cached list
        // unchanged.
        stateFlow.value = stateFlow.value.filter { it.id != draftId }
        LoadState.Success(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        LoadState.Failure(ErrorMapper.instance.map(e))
    }
}
