package app.feature.qr

import app.solronix.core.model.FriendRequest

// Accepts the given incoming friend request.
class AcceptIncomingAction(
    private val viewModel: AddByCodeViewModel,
    private val request: FriendRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        viewModel.friendRepository.acceptRequest(request.id, request.fromUserId)
}
