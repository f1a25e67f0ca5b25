/*
 * Blocks targetId for the id returned by accessToken and reports the outcome as a LoadState. A
 * blank id fails with a ValidationError before any request. Because sessionState is rewritten only
 * after blockUser returns, a failed request leaves it unchanged.
 */
package app.friends

import app.solronix.core.model.BlockEntry
import app.solronix.core.network.dto.BlockRow
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

class BlockUserCoroutine(
    private val repository: ApiRepository,
    private val targetId: String,
) {
    suspend fun run(): LoadState<Unit> {
        val userId = repository.accessToken()
        if (userId.isBlank()) {
            return LoadState.Failure(AppError.ValidationError())
        }
        return runCatching {
            repository.restApi.blockUser(
                BlockRow(blockerId = userId, blockedId = targetId),
            )
            // Puts the target first and drops any earlier entry for it, so blocking the same user
            // twice still leaves one entry.
            repository.sessionState.value = listOf(
                BlockEntry(userId = targetId),
            ) + repository.sessionState.value.filterNot { it.userId == targetId }
        }.fold(
            onSuccess = { LoadState.Success(Unit) },
            onFailure = {
                if (it is CancellationException) throw it
                LoadState.Failure(ErrorMapper.map(it))
            },
        )
    }
}
