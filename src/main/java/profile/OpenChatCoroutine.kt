package profile

import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update
import app.load.state.LoadState

class OpenChatCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: String,
    private val onChatOpened: (String) -> Unit
) {
    /**
     * A Loading result changes nothing. Only success calls onChatOpened, and failure only sets
     * errorMessage.
     */
    suspend fun run() {
        val openChatResult = viewModel.profileRepository
            .loadUser(userId, viewModel.currentUserId)
        when (openChatResult) {
            is LoadState.Success ->
                onChatOpened(openChatResult.data)

            is LoadState.Failure -> viewModel.uiState.update {
                it.copy(errorMessage = ErrorMapper.toMessage(openChatResult.error))
            }

            LoadState.Loading -> Unit
        }
    }
}
