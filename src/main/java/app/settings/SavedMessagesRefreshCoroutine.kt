/*
 * Reloads saved messages from the repository and publishes the cached list. Loading is shown only
 * when no successful list is on screen yet.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.time.ErrorUiMapper
import app.ui.state.GroupsUiState
import kotlinx.coroutines.launch

internal fun SavedMessagesViewModel.refresh() {
    viewModelScope.launch {
        if (uiState.value !is GroupsUiState.Success) uiState.value = GroupsUiState.Loading
        // On failure, cached messages stay visible and the error goes into query. Only an empty
        // cache replaces the screen with an error state, which also depends on whether the network
        // is online.
        when (val result = repository.refresh()) {
            is LoadState.Success -> setMessages(repository.cache().messages.value)
            is LoadState.Failure -> if (repository.cache().messages.value.isNotEmpty()) { setMessages(repository.cache().messages.value); query.value = ErrorMapper.toMessage(result.error) } else { uiState.value = ErrorUiMapper.toUiState(result.error, networkMonitor.isOnline()) }
            LoadState.Loading -> Unit
        }
    }
}
