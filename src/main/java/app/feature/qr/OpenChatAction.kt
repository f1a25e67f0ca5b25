package app.feature.qr

import app.solronix.core.model.User
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Opens the chat with the found user; state updates are skipped once the
// current user id differs from the captured one.
class OpenChatAction(
    private val viewModel: AddByCodeViewModel,
    private val currentUserId: String,
    private val user: User,
    private val onOpenChat: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (val result = viewModel.chatRepository.openDirectChat(currentUserId, user.id)) {
                is LoadState.Success -> {
                    if (viewModel.currentUserId() == currentUserId) {
                        onOpenChat(result.data)
                    }
                }
                is LoadState.Failure -> {
                    if (viewModel.currentUserId() == currentUserId) {
                        viewModel.mutableUiState.update { it.copy(error = ErrorMapper.toMessage(result.error)) }
                    }
                }
                LoadState.Loading -> Unit
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (viewModel.currentUserId() == currentUserId) {
                viewModel.mutableUiState.update { it.copy(error = "Could not open chat. Retry.") }
            }
        } finally {
            if (viewModel.currentUserId() == currentUserId) {
                viewModel.mutableUiState.update { it.copy(isSending = false) }
            }
        }
    }
}
