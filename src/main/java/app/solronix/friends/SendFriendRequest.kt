package app.solronix.friends

import app.solronix.core.model.User
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun sendFriendRequest(
    viewModel: DiscoverViewModel,
    user: User,
    currentUserId: String?
) {
    try {
        when (val result = viewModel.friendsRepository.transfer(currentUserId.orEmpty(), user.id)) {
            is LoadState.Success -> Unit

            is LoadState.Failure -> {
                // Only touch the state while the same user is still signed in.
                if (currentUserId == viewModel.authRepository.session.value?.userId) {
                    viewModel.state.update { state ->
                        state.copy(notice = ErrorMapper.toMessage(result.error))
                    }
                }
            }

            LoadState.Loading -> Unit
        }
    } catch (cause: CancellationException) {
        // Rethrown so cancellation ends the coroutine instead of being shown as a send failure.
        throw cause
    } catch (cause: Exception) {
        // Same signed-in-user check as above.
        if (currentUserId == viewModel.authRepository.session.value?.userId) {
            viewModel.state.update {
                it.copy(notice = "Could not send friend request.")
            }
        }
    } finally {
        // Runs on success, failure, exception and cancellation, so the user never stays marked as
        // processing.
        removeProcessing(viewModel, currentUserId, user)
    }
}

private fun removeProcessing(
    viewModel: DiscoverViewModel,
    currentUserId: String?,
    user: User
) {
    // Skipped when another account signed in meanwhile. Removing an id that isn't present changes
    // nothing.
    if (currentUserId == viewModel.authRepository.session.value?.userId) {
        viewModel.state.update { state ->
            state.copy(processingIds = state.processingIds - user.id)
        }
    }
}
