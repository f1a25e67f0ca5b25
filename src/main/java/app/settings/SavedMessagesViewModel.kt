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
import app.solronix.core.model.SavedMessage
import app.settings.refresh as refreshSaved

/** Loads saved messages and mirrors the repository's saved list into the UI state. */
class SavedMessagesViewModel(
    internal val repository: SavedMessageStore,
    internal val networkMonitor: NetworkMonitor,
) : ViewModel() {
    private val _state = MutableStateFlow<GroupsUiState<*>>(GroupsUiState.Idle)
    val state: StateFlow<GroupsUiState<*>> = _state.asStateFlow()
    val loading = MutableStateFlow(false)
    val query = MutableStateFlow<String?>(null)
    internal val uiState get() = _state

    internal fun setMessages(saved: List<SavedMessage>) {
        _state.value = if (saved.isEmpty()) GroupsUiState.Empty else GroupsUiState.Success(saved)
    }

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

    /** SavedMessagesRefreshCoroutine's refresh: keeps the shown list while it reloads. */
    fun refresh() = refreshSaved()

    fun deleteSavedMessage(id: String, onDeleted: () -> Unit) {
        // Through mutate: a failure posts its message, and loading clears when it ends.
        loading.value = true
        mutate { DeleteSavedMessageJob(this, id, onDeleted).run() }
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
