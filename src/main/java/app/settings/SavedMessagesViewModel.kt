package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.SavedMessageStore
import app.network.NetworkMonitor
import app.ui.state.GroupsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.state.RemoteFailure

/** Loads saved messages and mirrors the repository's saved list into the UI state. */
class SavedMessagesViewModel(
    internal val repository: SavedMessageStore,
    private val networkMonitor: NetworkMonitor,
) : ViewModel() {
    private val _state = MutableStateFlow<GroupsUiState<*>>(GroupsUiState.Idle)
    val state: StateFlow<GroupsUiState<*>> = _state.asStateFlow()
    val loading = MutableStateFlow(false)
    val query = MutableStateFlow<String?>(null)

    init {
        refresh()
        // Mirror the repository's saved list unless a load is in progress.
        viewModelScope.launch {
            // Each saved list replaces the state, including an earlier Error or Offline: an empty
            // list maps to Empty, anything else to Success.
            repository.observeSaved().collectLatest { saved ->
                if (_state.value !is GroupsUiState.Loading) {
                    _state.value =
                        if (saved.isEmpty()) GroupsUiState.Empty
                        else GroupsUiState.Success(saved)
                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch { refreshOnce() }
    }

    fun deleteSavedMessage(id: String, onDeleted: () -> Unit) {
        viewModelScope.launch { DeleteSavedMessageJob(this@SavedMessagesViewModel, id, onDeleted).run() }
    }

    private suspend fun refreshOnce() {
        // Any exception from refresh counts as failure. Connectivity is read at that moment, so an
        // offline device shows Offline rather than a server error.
        val refreshed = runCatching { repository.refresh() }.isSuccess
        if (!refreshed) {
            _state.value =
                if (networkMonitor.isOnline()) GroupsUiState.Error(RemoteFailure.SERVER)
                else GroupsUiState.Offline
        }
        // On success the observeSaved collector above will emit Success/Empty.
    }
}
