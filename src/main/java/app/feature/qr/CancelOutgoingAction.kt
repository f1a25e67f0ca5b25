package app.feature.qr

import app.solronix.core.model.FriendRequest

// Cancels the given outgoing friend request.
class CancelOutgoingAction(
    private val viewModel: AddByCodeViewModel,
    private val request: FriendRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        viewModel.friendRepository.cancelRequest(request.id)
}
