/*
 * Holds the state of one group's detail screen, keyed by the groupId saved-state argument. Three
 * mutable flows back read-only StateFlows for the group, its invites and the action settings.
 * Construction launches a load and a separate observer coroutine, both in viewModelScope, so both
 * are cancelled when the view model is cleared.
 */
package groups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.friends.ChatSyncSource
import app.friends.ConversationService
import app.friends.WalletDataSource
import android.content.Context
import dispatch.Dispatchers
import app.network.NetworkMonitor
import app.ui.state.GroupsUiState
import app.solronix.storage.StorageClient

class GroupDetailViewModel(
    val application: Context?,
    val groupRepository: ConversationService,
    val networkMonitor:  NetworkMonitor,
    val friendsRepository: WalletDataSource,
    val authRepository:  ChatSyncSource,
    val storageApi:      StorageClient,
    val dispatchers:     Dispatchers,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty string when the argument is missing, so groupId is never null.
     */
    val groupId: String = savedStateHandle.get<String>("groupId") ?: ""

    /**
     * The group flow starts as Loading, so the screen shows a loading state until a load updates
     * it.
     */
    val groupState: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(GroupsUiState.Loading)
    val group: kotlinx.coroutines.flow.StateFlow<Any?> = (groupState).asStateFlow()

    val inviteState: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(emptyList<Any>())
    val invite: kotlinx.coroutines.flow.StateFlow<Any?> = (inviteState).asStateFlow()

    internal val settingsState: kotlinx.coroutines.flow.MutableStateFlow<GroupActionState> = kotlinx.coroutines.flow.MutableStateFlow(GroupActionState())
    val settings: kotlinx.coroutines.flow.StateFlow<Any?> = (settingsState).asStateFlow()

    /**
     * refresh is launched before the observer, and both run in viewModelScope.
     */
    init {
        refresh()
        viewModelScope.launch(block = GroupDetailObserver(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Each call launches a new loader coroutine alongside any that are still running.
     */
    fun refresh() {
        viewModelScope.launch(block = GroupDetailLoader(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
