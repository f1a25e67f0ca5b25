/*
 * Cancels a friend request through a server RPC, refreshes on success and returns
 * LoadState.Success. Any other failure is mapped into LoadState.Failure, except a 404 whose
 * message names a missing function, which is rerouted to cancelRequestLegacy.
 */
package app.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException

internal suspend fun DefaultFriendsRepository.`cancelRequest$suspendImpl`(
    requestId: String
): LoadState<Unit> { return try {
    val envelope = restApi.cancelFriendRequestRpc(requestId)
    // An error in the envelope returns before refresh, so a rejected cancel leaves the data
    // unrefreshed.
    if (envelope.error != null) return LoadState.Failure(RpcErrorMapper.map(envelope))
    refresh()
    LoadState.Success(Unit)
} catch (throwable: Throwable) {
    // Rethrowing cancellation stops the coroutine instead of reporting it as a failure.
    if (throwable is CancellationException) throw throwable
    /** Fall back to the legacy path when the RPC function is missing on the server. */
    val fallbackHttp = throwable as? ResponseException
    // Both parts must hold: status 404, and a message containing the code (case-sensitive) or the
    // phrase (case-insensitive), with a null message read as empty.
    val fallbackMissing = fallbackHttp != null &&
        fallbackHttp.response.status.value == 404 &&
        ((fallbackHttp.message ?: "").contains("PGRST202", false) ||
            (fallbackHttp.message ?: "").contains(
                "Could not find the function",
                true
            ))
    if (fallbackMissing) return cancelRequestLegacy(requestId)
    LoadState.Failure(ErrorMapper.map(throwable))
}
}
