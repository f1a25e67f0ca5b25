/*
 * Reloads the group into groupState and maps a failure to an error UI state that also takes the
 * current connectivity into account.
 */
package groups

import app.load.state.LoadState
import app.time.ErrorUiMapper
import app.ui.state.GroupsUiState

internal suspend fun GroupInfoViewModel.refresh() {
    // Data already on screen stays visible during a reload; only a state other than Success
    // switches to Loading.
    if (groupState.value !is GroupsUiState.Success<*>) {
        groupState.value = GroupsUiState.Loading
    }

    when (val result = groupRepository.getGroup(groupId)) {
        is LoadState.Success -> groupState.value = GroupsUiState.Success(result.data)
        is LoadState.Failure -> {
            groupState.value = ErrorUiMapper.toUiState(
                error = result.error,
                isOnline = !networkMonitor.isOffline(),
            )
        }

        LoadState.Loading -> Unit
    }
}
