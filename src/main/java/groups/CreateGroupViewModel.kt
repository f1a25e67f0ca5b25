package groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ConversationService
import app.friends.WalletDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the group creation screen: draft fields, friend list and
 * multi-select.
 *
 * @property groupRepository Creates the new circle.
 * @property friendsRepository Supplies friends for the member picker.
 */
internal class CreateGroupViewModel(
    internal val groupRepository: ConversationService,
    private val friendsRepository: WalletDataSource
) : ViewModel() {

    internal val state = MutableStateFlow(CreateGroupUiState())

    /** Draft fields, member picker data, and in-flight/error status. */
    val uiState = state.asStateFlow()

    init {
        // Launched separately so collecting friends for the picker does not wait for the refresh
        // to return.
        viewModelScope.launch {
            friendsRepository.refresh()
        }

        viewModelScope.launch {
            // Each emission replaces the friends list but keeps selectedIds, so a selected ID may
            // be absent from friends.
            friendsRepository.pendingFlow().collect { friends ->
                state.update { it.copy(friends = friends) }
            }
        }
    }

    /**
     * Adds or removes a friend from the draft selection.
     *
     * @param userId Friend's user ID
     */
    fun toggleFriend(userId: String) {
        // update retries on contention, so quick successive toggles are all applied.
        state.update { current ->
            val next = if (userId in current.selectedIds) {
                // Toggling the same ID twice restores the original selection.
                current.selectedIds - userId
            } else {
                current.selectedIds + userId
            }
            current.copy(selectedIds = next)
        }
    }
}
