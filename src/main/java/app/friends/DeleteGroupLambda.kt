/*
 * Deletes a group on the server and, only after that call returns, removes it from the
 * repository's in-memory state flow.
 */
package app.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

class DeleteGroupLambda(
    private val repository: DefaultGroupRepository,
    private val groupId: String,
) {
    suspend operator fun invoke(): LoadState<Unit> {
        return try {
            repository.restApi.deleteGroup(groupId)
            // If the delete throws, this line is skipped and the local list is left as it was.
            repository.stateFlow.value = repository.stateFlow.value.filterNot { it.id == groupId }
            LoadState.Success(Unit)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            LoadState.Failure(ErrorMapper.map(t))
        }
    }
}
