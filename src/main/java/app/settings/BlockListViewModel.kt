/*
 * Keeps the blocked-user list as a StateFlow that starts at Loading and is refilled by
 * refreshBlockedUsers writing into the private flow.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocks.BlockRepository
import app.network.NetworkMonitor
import app.ui.state.GroupsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class BlockListViewModel(
    internal val blockRepository: BlockRepository,
    internal val networkMonitor: NetworkMonitor,
) : ViewModel() {

    private val blockState: MutableStateFlow<GroupsUiState<List<BlockedUser>?>> =
        MutableStateFlow(GroupsUiState.Loading)
    public val state: StateFlow<GroupsUiState<List<BlockedUser>?>> = blockState.asStateFlow()

    /**
     * Loading starts on construction, so collectors see a result without calling anything. Each
     * later loadBlocks or refresh launches another coroutine, and calls made close together can
     * overlap.
     */
    init {
        loadBlocks()
    }

    public fun loadBlocks() {
        viewModelScope.launch {
            refreshBlockedUsers(
                blockRepository = blockRepository,
                blockState = blockState,
            )
        }
    }

    /** The name ActionHandler kind 1 calls. */
    fun refresh() = loadBlocks()
}
