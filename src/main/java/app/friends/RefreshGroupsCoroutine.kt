/*
 * Loads the signed-in user's groups, attaches each group's members, and replaces the repository's
 * state flow value with the list; a blank user id fails before any network call.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal class RefreshGroupsCoroutine(
    private val repository: DefaultGroupRepository,
) {
    suspend operator fun invoke(): LoadState<Unit> {
        val accountId = repository.currentUserId()
        if (accountId.isBlank()) {
            return LoadState.Failure(AppError.ValidationError("Not signed in"))
        }
        return try {
            // Members are fetched one group at a time, so N groups cost N+1 requests.
            val groups = repository.restApi.getGroupsForUser(accountId).map { row ->
                row.toGroup(members = repository.fetchGroupMembers(row.id))
            }
            repository.stateFlow.value = groups
            LoadState.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            LoadState.Failure(ErrorMapper.map(e))
        }
    }
}
