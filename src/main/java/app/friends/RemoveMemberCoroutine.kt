/*
 * Removes one user from a group on the server, then syncs the repository, mapping any error to a
 * failure.
 */
package app.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal class RemoveMemberCoroutine(
    private val repository: DefaultGroupRepository,
    private val groupId: String,
    private val userId: String,
) {
    suspend operator fun invoke(): LoadState<Unit> {
        return try {
            repository.restApi.removeGroupMember(groupId, userId)
            // If sync throws, the result is a Failure even though the removal already succeeded.
            repository.sync()
            LoadState.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            LoadState.Failure(ErrorMapper.map(e))
        }
    }
}
