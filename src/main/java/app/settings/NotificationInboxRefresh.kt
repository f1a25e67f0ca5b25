/*
 * Refreshes the notification inbox from the repository and maps the result to UI state, keeping
 * already loaded items visible when a refresh fails.
 */
package app.settings

import app.load.state.LoadState
import app.ui.state.GroupsUiState
import app.network.error.ErrorMapper
import app.time.ErrorUiMapper

suspend fun NotificationInboxViewModel.refresh() {
        // Loading is shown only when no list is on screen, so refreshing over a Success state does
        // not blank it.
        if (_uiState.value !is GroupsUiState.Success) _uiState.value = GroupsUiState.Loading
        when (val result = repository.refresh()) {
            is LoadState.Success -> publishItems(repository.items.value)
            is LoadState.Failure -> {
                // With cached items, a failure becomes an error message beside the list instead of
                // an error screen.
                if (repository.items.value.isNotEmpty()) {
                    publishItems(repository.items.value)
                    errorMessage.value = ErrorMapper.toMessage(result.error)
                } else {
                    _uiState.value = ErrorUiMapper.toUiState(result.error, networkMonitor.isOnline())
                }
            }
            LoadState.Loading -> Unit
        }
    }
