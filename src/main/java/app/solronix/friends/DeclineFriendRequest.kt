package app.solronix.friends

import app.solronix.core.model.FriendRequest

/**
 * Passes only the request id to the repository's claim and returns its result.
 */
internal suspend fun declineFriendRequest(
    viewModel: DiscoverViewModel,
    request: FriendRequest
) = viewModel.friendsRepository.claim(request.id)
