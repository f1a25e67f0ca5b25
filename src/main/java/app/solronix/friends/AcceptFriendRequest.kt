package app.solronix.friends

import app.solronix.core.model.FriendRequest

/**
 * Passes the request id and its sender id to the repository's transfer and returns whatever that
 * call returns.
 */
internal suspend fun acceptFriendRequest(
    viewModel: DiscoverViewModel,
    request: FriendRequest
) = viewModel.friendsRepository.transfer(request.id, request.fromUserId)
