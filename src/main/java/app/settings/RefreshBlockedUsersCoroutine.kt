/*
 * Reloads blocked users into the given state flow, keeps an already shown list visible while it
 * reloads, and turns a failed user load into an error state that depends on connectivity.
 */
package app.settings

import app.load.state.LoadState
import app.solronix.feature.settings.presentation.BlockedUsersViewModel
import app.blocks.BlockRepository
import app.time.ErrorUiMapper
import app.ui.state.GroupsUiState as UiState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun BlockedUsersViewModel.refreshBlockedUsers(blockRepository: BlockRepository, blockState: MutableStateFlow<UiState<List<BlockedUser>?>>) {
    // Only states other than Success switch to Loading, so a refresh never blanks a list already
    // on screen.
    if (blockState.value !is UiState.Success) blockState.value = UiState.Loading
    when (val user = blockRepository.loadCurrentUser()) {
        is LoadState.Success -> {
            val blocked = blockRepository.loadFriends()
            // An empty result becomes Empty, not a Success that holds an empty list.
            blockState.value = if (blocked.isEmpty()) UiState.Empty else UiState.Success(blocked)
        }
        is LoadState.Failure -> blockState.value = ErrorUiMapper.toUiState(user.error, networkMonitor.isOnline())
        LoadState.Loading -> Unit
    }
}
