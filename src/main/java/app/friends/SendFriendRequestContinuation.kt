/*
 * Validates a friend request against the cached friends, outgoing and incoming lists, and turns a
 * pending reverse request into an acceptance; otherwise it inserts the request, refreshes the
 * lists and notifies the target.
 */
package app.friends

import app.solronix.core.network.dto.FriendRequestInsert
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper

suspend fun DefaultFriendsRepository.sendRequest(targetUserId: String): LoadState<Unit> {
    val selfId = currentUserId()
    if (selfId.isBlank()) {
        return LoadState.Failure(AppError.ValidationError())
    }
    if (selfId == targetUserId) {
        return LoadState.Failure(AppError.ValidationError("You can't add yourself"))
    }
    // These checks read cached state only, so they reflect the last refresh.
    if (friendsMutable.value.any { it.user.id == targetUserId }) {
        return LoadState.Failure(AppError.ValidationError("You're already friends"))
    }
    if (outgoingRequestsMutable.value.any { it.toUserId == targetUserId }) {
        return LoadState.Failure(AppError.ValidationError("Request already sent"))
    }
    // If they've already sent us a request, accept instead of duplicating.
    val reverse = incomingRequestsMutable.value.firstOrNull { it.fromUserId == targetUserId }
    if (reverse != null) {
        return accept(reverse.id, reverse.fromUserId)
    }
    return try {
        val inserted = restApi.insertFriendRequest(FriendRequestInsert(fromUserId = selfId, toUserId = targetUserId))
        // If refresh or the notification throws, the result is a Failure even though the insert
        // already went through.
        refresh()
        sendNotification(targetUserId, "friend_request")
        LoadState.Success(Unit)
    } catch (t: Throwable) {
        if (t is kotlinx.coroutines.CancellationException) throw t
        LoadState.Failure(ErrorMapper.instance.map(t))
    }
}
