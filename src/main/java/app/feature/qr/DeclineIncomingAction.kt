package app.feature.qr

import app.solronix.core.model.FriendRequest

// Declines the given incoming friend request.
class DeclineIncomingAction(
    private val viewModel: AddByCodeViewModel,
    private val request: FriendRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        viewModel.friendRepository.declineRequest(request.id)
}
