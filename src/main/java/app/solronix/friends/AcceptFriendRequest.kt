package app.solronix.friends

import app.solronix.core.model.FriendRequest

/**
 * Passes the request id to the repository's accept (loadHistory) and returns whatever that
 * call returns.
 */
internal suspend fun acceptFriendRequest(
    viewModel: DiscoverViewModel,
    request: FriendRequest
) = viewModel.friendsRepository.loadHistory(request.id)
