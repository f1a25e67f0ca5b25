/*
 * Removes one friend through the repository and turns the returned load state into a snackbar
 * message: the mapped error text on failure, or a confirmation on success.
 */
package app.chat.presentation

import app.load.state.LoadState
import app.network.error.ErrorMapper

internal class RemoveFriendContinuation(
    private val viewModel: ChatInfoViewModel,
    private val friendId: String,
) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        when (val result = viewModel.friendsRepository.removeFriend(friendId)) {
            is LoadState.Failure -> viewModel.snackbarMessages.value = ErrorMapper.toMessage(
                result.error,
            )

            is LoadState.Success -> viewModel.snackbarMessages.value = "Removed from your friends."
            // A Loading result leaves the snackbar unchanged.
            LoadState.Loading -> Unit
        }
    }
}
