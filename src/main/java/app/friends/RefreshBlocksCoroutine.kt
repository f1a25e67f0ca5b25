/*
 * Refreshes the block list by reading a value through loadTr and rejecting a blank one. It then
 * fetches blocks with that value and replaces sessionState with entries built from the response.
 * Any failure other than cancellation becomes a mapped Failure.
 */
package app.friends

import app.solronix.core.model.BlockEntry
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

/**
 * Coroutine body for [BlockRepository.refreshBlocks].
 *
 * Fetches the signed-in user's blocks and replaces [BlockRepository.sessionState].
 */
internal suspend fun BlockRepository.refreshBlocks(): LoadState<Unit> {
    val token = loadTr()
    if (token.isBlank()) {
        return LoadState.Failure(AppError.ValidationError("Not signed in"))
    }
    return try {
        val response = restApi.getBlocks(token)
        // A missing blockedAt becomes 0L.
        sessionState.value = response.map { wire ->
            BlockEntry(wire.blockedId, wire.reason, wire.blockedAt ?: 0L)
        }
        LoadState.Success(Unit)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        LoadState.Failure(ErrorMapper.map(error))
    }
}
