/*
 * Declines a friend request in the same way as cancelling one. The RPC is called, an envelope
 * error is mapped by RpcErrorMapper, and success triggers refresh. Thrown errors go to
 * ErrorMapper, except a 404 naming a missing function, which calls declineRequestLegacy.
 */
package app.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException

internal suspend fun DefaultFriendsRepository.`declineRequest$suspendImpl`(
    requestId: String
): LoadState<Unit> { return try {
    val envelope = restApi.declineFriendRequestRpc(requestId)
    if (envelope.error != null) return LoadState.Failure(RpcErrorMapper.map(envelope))
    refresh()
    LoadState.Success(Unit)
} catch (throwable: Throwable) {
    // Cancellation must propagate and is not turned into a Failure.
    if (throwable is CancellationException) throw throwable
    /** Fall back to the legacy path when the RPC function is missing on the server. */
    val fallbackHttp = throwable as? ResponseException
    // For example, a 404 whose message is "Could not find the function ..." matches regardless of
    // letter case, while a 500 never does.
    val fallbackMissing = fallbackHttp != null &&
        fallbackHttp.response.status.value == 404 &&
        ((fallbackHttp.message ?: "").contains("PGRST202", false) ||
            (fallbackHttp.message ?: "").contains(
                "Could not find the function",
                true
            ))
    if (fallbackMissing) return declineRequestLegacy(requestId)
    LoadState.Failure(ErrorMapper.map(throwable))
}
}
