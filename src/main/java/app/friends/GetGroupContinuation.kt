/*
 * Fetches one group row and its members, then combines them into a Group; a missing row gives
 * NotFound, and any other thrown error is mapped to Failure.
 */
package app.friends

import app.solronix.core.model.Group
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal suspend fun DefaultGroupRepository.getGroup(
    groupId: String,
): LoadState<Group> =
    try {
        val row = restApi.getGroup(groupId)
            ?: return LoadState.Failure(AppError.NotFound("Group not found"))
        val members = fetchGroupMembers(groupId)
        LoadState.Success(row.toGroup(members))
    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation propagates instead of turning into a Failure.
        if (e is CancellationException) throw e
        LoadState.Failure(ErrorMapper.instance.map(e))
    }
