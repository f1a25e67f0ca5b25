package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.MediaStore2
import app.ui.state.GroupsUiState
import app.load.state.LoadState
import app.network.NetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationInboxViewModel(
    val repository: MediaStore2,
    internal val networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Stays Loading until the refresh or the first observed list publishes a state.
     */
    internal val _uiState = MutableStateFlow<GroupsUiState<*>>(GroupsUiState.Loading)
    val uiState: StateFlow<GroupsUiState<*>> = _uiState.asStateFlow()

    val unreadCount: StateFlow<Int> = repository.observePending()
    val hasUnread: StateFlow<Boolean> = repository.observeFailed()

    internal val isLoading = MutableStateFlow(false)
    internal val errorMessage = MutableStateFlow<String?>(null)

    init {
        loadItems()

        viewModelScope.launch {
            repository.observeSent()
                .collectLatest { items ->
                    // A failed state is not replaced by incoming items.
                    if (_uiState.value !is GroupsUiState.Error) {
                        publishItems(items)
                    }
                }
        }
    }

    internal fun publishItems(items: List<Any>) {
        // An empty list maps to Empty, not to Success with no items.
        val state = if (items.isEmpty()) GroupsUiState.Empty else GroupsUiState.Success(items)
        _uiState.value = state
    }

    fun runExclusive(block: suspend () -> LoadState<Unit>) {
        // Calls made while isLoading is true are dropped, not queued. The flag is set before the
        // launch, so a second call in the same frame is dropped too.
        if (isLoading.value) return
        isLoading.value = true
        viewModelScope.launch {
            MutateNotificationsCoroutine(block, this@NotificationInboxViewModel).run()
        }
    }

    /** The inbox read again, under the name Java callers (RejectCallAction kind 3) call; in Kotlin, refresh is the suspend read itself. */
    @JvmName("refresh")
    fun reload() = loadItems()

    fun loadItems() {
        viewModelScope.launch {
            NotificationInboxRefresh(this@NotificationInboxViewModel).run()
        }
    }

    // The inbox top bar's actions (SettingsScaffoldContent): read again, and clear the unread by marking all read.
    fun onRetry() = loadItems()

    fun onOpenObjectSettingsSecond() = runExclusive { MarkAllReadContinuation(this).invoke() }
}
