/*
 * Refreshes the people screen in three steps: the friends repository, the signed-in user's
 * favorites, then the list shown as blocked, loaded from the request source. Before the first
 * successful refresh, a failure replaces the screen with an error state. After that, failures only
 * set the error message. Later steps run even when an earlier one failed. Once any refresh has
 * succeeded, the screen is set to Success with the combined current data.
 */
package app.solronix.friends

import app.load.state.LoadState
import kotlinx.coroutines.CancellationException
import app.network.error.ErrorMapper
import app.time.ErrorUiMapper
import app.ui.state.GroupsUiState

internal class RefreshCoroutine(
    private val viewModel: PeopleViewModel
) {
    suspend fun run() {
        // Only a first load shows Loading; later refreshes keep the current content visible.
        if (!viewModel.loaded) {
            viewModel.uiState.value = GroupsUiState.Loading
        }
        val result = viewModel.friendsRepository.refresh()
        if (result is LoadState.Success) {
            viewModel.loaded = true
        } else if (result is LoadState.Failure) {
            if (!viewModel.loaded) {
                // The error and the current online state both go to ErrorUiMapper, which builds
                // the error screen.
                viewModel.uiState.value = ErrorUiMapper.toUiState((result as LoadState.Failure).error, viewModel.networkMonitor.isOnline())
            } else {
                viewModel.errorMessage.value = ErrorMapper.toMessage((result as LoadState.Failure).error)
            }
        } else {
            // Loading is the only other result accepted; any other state throws.
            if (result != LoadState.Loading) {
                throw NoWhenBranchMatchedException()
            }
        }

        val value = viewModel.authRepository.getSession().value
        if (value != null) {
            val userId = value.userId
            // Favorites sync is skipped when there is no session or the user id is null or blank.
            if (userId != null && !userId.isBlank()) {
                try {
                    viewModel.favoritesRepository.syncFavoritePeople(userId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.errorMessage.value = "Could not sync favorites. Your cached list is still available."
                }
            }
        }

        try {
            val currentUser = viewModel.requestSource.loadCurrentUser()
            if (currentUser is LoadState.Failure) {
                viewModel.errorMessage.value = ErrorMapper.toMessage(currentUser.error)
            } else {
                // The list is fetched only when loading the current user did not fail.
                viewModel.searchResults.value = viewModel.requestSource.loadFriends()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorMessage.value = "Couldn't refresh blocked people. Try again."
        }
        // Values are read from the repositories as they are now, so a failed refresh still shows
        // the last good data.
        if (viewModel.loaded) {
            viewModel.uiState.value = GroupsUiState.Success(
                PeopleData(
                    friends = viewModel.friendsRepository.getFriends().value,
                    incoming = viewModel.friendsRepository.getIncoming().value,
                    outgoing = viewModel.friendsRepository.getOutgoing().value,
                    blocked = viewModel.searchResults.value
                )
            )
        }
    }
}
