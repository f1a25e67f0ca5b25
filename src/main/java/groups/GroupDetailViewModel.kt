package groups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.friends.ConversationService
import app.friends.WalletDataSource
import app.di.GeneratedApplication
import dispatch.Dispatchers
import app.network.NetworkMonitor
import state.GroupsUiState
import app.solronix.storage.StorageClient

class GroupDetailViewModel(
    val application: GeneratedApplication?,
    val groupRepository: ConversationService,
    val networkMonitor:  NetworkMonitor,
    val friendsRepository: WalletDataSource,
    val authRepository:  ChatSyncSource,
    val storageApi:      StorageClient,
    val dispatchers:     Dispatchers,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty string when SavedStateHandle has no "groupId" entry.
     */
    val groupId: String = savedStateHandle.get<String>("groupId") ?: ""

    /**
     * Starts at GroupsUiState.Loading; group is derived from this state through D1.b_2.g.
     */
    val groupState: w9.h0_2 = w9.i0_2.a(GroupsUiState.Loading)
    val group: w9.U_2 = D1.b_2.g(groupState)

    val inviteState: w9.h0_2 = w9.i0_2.a(emptyList<Any>())
    val invite: w9.U_2 = D1.b_2.g(inviteState)

    val settingsState: w9.h0_2 = w9.i0_2.a(GroupDetailSettings(0))
    val settings: w9.U_2 = D1.b_2.g(settingsState)

    /**
     * refresh() is called before GroupDetailObserver is handed to C5.g_2.y, so the loader goes
     * first.
     */
    init {
        refresh()
        C5.g_2.y(viewModelScope, null, null, GroupDetailObserver(this, null), 3)
    }

    /**
     * Each call hands a fresh GroupDetailLoader to C5.g_2.y together with viewModelScope.
     */
    fun refresh() {
        C5.g_2.y(viewModelScope, null, null, GroupDetailLoader(this, null), 3)
    }
}
