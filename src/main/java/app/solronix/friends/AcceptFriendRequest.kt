package app.solronix.friends

import app.solronix.core.model.FriendRequest
import app.load.state.LoadState
import kotlin.coroutines.Continuation

/**
 * Passes the request id to the repository's accept (loadHistory) and returns whatever that
 * call returns.
 */
internal suspend fun acceptFriendRequest(
    viewModel: DiscoverViewModel,
    request: FriendRequest
) = viewModel.friendsRepository.loadHistory(request.id)

/** The accept step as the suspend lambda FriendRequestHandler hands to changeRequest (no continuation yet). */
class AcceptFriendRequest(private val viewModel: DiscoverViewModel, private val request: FriendRequest, continuation: Continuation<*>?) :
    suspend () -> LoadState<Unit> {
    override suspend fun invoke() = acceptFriendRequest(viewModel, request)
}
