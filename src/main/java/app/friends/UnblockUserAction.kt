/*
 * Removes a block for the signed‑in account on the REST backend and then drops the target from the
 * in‑memory blocked list; BlockRepository is another name for ApiRepository.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.util.concurrent.CancellationException

typealias BlockRepository = ApiRepository

/** Deletes the signed-in user's block of [targetId] and drops it from the blocked list. */
internal suspend fun ApiRepository.unblockAction(targetId: String): LoadState<Unit> {
    // The blocker id is what accessToken() returns; if it is blank, no request is sent.
    val userId = accessToken()
    if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError("Not signed in"))
    return try {
        restApi.client.delete {
            url("${restApi.config.restUrl}/blocks")
            restApi.buildRequest(this)
            // Both eq. filters must match, so the DELETE only hits this blocker's row for this
            // target.
            parameter("blocker_id", "eq.$userId")
            parameter("blocked_id", "eq.$targetId")
        }
        // The list is trimmed only after the DELETE returns without throwing, so a failure leaves
        // it as it was.
        sessionState.value = sessionState.value.filterNot { it.userId == targetId }
        LoadState.Success(Unit)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        LoadState.Failure(ErrorMapper.map(error))
    }
}
