/*
 * Blocks the given user through the view model's block repository and shows the outcome, a
 * confirmation or a mapped error, as its snackbar message.
 */
package app.chat.presentation

import app.network.error.ErrorMapper
import app.load.state.LoadState

class BlockUserAction(private val viewModel: ChatInfoViewModel, private val userId: String) {
    suspend operator fun invoke() {
        when (val result = viewModel.blockRepository.blockFriend(userId)) {
            is LoadState.Success -> viewModel.snackbarMessages.value = "This user has been blocked."
            is LoadState.Failure -> viewModel.snackbarMessages.value = ErrorMapper.toMessage(result.error)
            // A Loading result leaves the snackbar unchanged.
            LoadState.Loading -> Unit
        }
    }
}
