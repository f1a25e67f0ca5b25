package groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ConversationService
import app.time.ErrorUiMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.load.state.LoadState
import app.network.NetworkMonitor
import app.ui.state.GroupsUiState

/**
 * Drives group-circles list state from local data first, then a refresh.
 *
 * Loading is shown until a refresh has succeeded. A non-empty local list
 * replaces the current state whenever it changes.
 *
 * @property groupRepository Circle/group data boundary
 * @property networkMonitor Connectivity used when mapping refresh failures
 */
internal class GroupsViewModel(
    private val groupRepository: ConversationService,
    private val networkMonitor: NetworkMonitor
) : ViewModel() {

    private val state = MutableStateFlow<GroupsUiState<*>>(GroupsUiState.Idle)

    /** Current groups list state. */
    val uiState = state.asStateFlow()

    /** Set to true once a refresh has succeeded. */
    private var loadFailed = false

    /**
     * The cache collector and the refresh run as separate coroutines, so either may write state
     * first.
     */
    init {
        viewModelScope.launch {
            groupRepository.observeSyncState().collect { cachedGroups ->
                state.value = when {
                    // A non-empty cache always replaces the current state, even Loading or a
                    // mapped refresh error.
                    cachedGroups.isNotEmpty() -> GroupsUiState.Success(cachedGroups)
                    // An empty cache shows Empty only after a refresh has succeeded; before that
                    // the current state is kept.
                    loadFailed                -> GroupsUiState.Empty
                    else                      -> state.value
                }
            }
        }

        refresh()
    }

    /** Reads the groups from the server again (the list's Try again, ActionReference kind 1). */
    fun refresh() {
        viewModelScope.launch(block = RefreshGroupsCoroutine(this))
    }

    /** The refresh's body: Loading until a first success, a mapped error if it fails before one. */
    internal suspend fun sync() {
        run {
            if (!loadFailed) {
                state.value = GroupsUiState.Loading
            }

            when (val syncState = groupRepository.syncGroups()) {
                is LoadState.Success -> {
                    // Success sets the flag; the visible list comes from the cache collector, save an empty
                    // cache, which the collector has already seen and which doesn't emit again.
                    loadFailed = true
                    if (groupRepository.observeSyncState().value.isEmpty()) state.value = GroupsUiState.Empty
                }
                is LoadState.Failure -> {
                    if (!loadFailed) {
                        state.value = ErrorUiMapper.toUiState(
                            error = syncState.error,
                            isOnline = networkMonitor.isOnline()
                        )
                    }
                }
                LoadState.Loading -> Unit
            }
        }
    }
}

/** The refresh that [GroupsViewModel.refresh] launches. */
internal class RefreshGroupsCoroutine(private val viewModel: GroupsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.sync()
}
