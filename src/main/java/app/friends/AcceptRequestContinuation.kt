package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException

internal suspend fun DefaultFriendsRepository.`acceptRequest$suspendImpl`(
    requestId: String,
    senderId: String
): LoadState<Unit> {

    /** Fail early when there is no current user. */
    val userId = currentUserId()
    // A blank id counts as signed out, and no request is sent.
    if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError())

    return try {
        /**
         * A result carrying an error is a domain-level reject and is mapped
         * by RpcErrorMapper; transport failures go to ErrorMapper below.
         */
        val envelope = restApi.acceptFriendRequestRpc(requestId)
        if (envelope.error != null) {
            return LoadState.Failure(RpcErrorMapper.map(envelope))
        }

        // Reached only when the server reported no error; anything thrown from here on still goes
        // to the catch below.
        refresh()

        sendNotification(senderId, "friend_accepted")

        LoadState.Success(Unit)
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        /** Fall back to the legacy path when the RPC function is missing on the server. */
        val fallbackHttp = throwable as? ResponseException
        // Needs a 404 plus either message text, and the second match ignores case. Any other 404
        // becomes a plain Failure.
        val fallbackMissing = fallbackHttp != null &&
            fallbackHttp.response.status.value == 404 &&
            ((fallbackHttp.message ?: "").contains("PGRST202", false) ||
                (fallbackHttp.message ?: "").contains(
                    "Could not find the function",
                    true
                ))
        if (fallbackMissing) return acceptRequestLegacyTwoStep(requestId, senderId)
        LoadState.Failure(ErrorMapper.map(throwable))
    }
}
