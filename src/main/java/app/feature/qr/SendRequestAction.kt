package app.feature.qr

import app.solronix.core.model.User

// Sends a friend request to the given user.
class SendRequestAction(
    private val viewModel: AddByCodeViewModel,
    private val user: User
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        viewModel.friendRepository.sendRequest(user.id)
}
