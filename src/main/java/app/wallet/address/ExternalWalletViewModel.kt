/*
 * Keeps the signed-in user's watched external addresses and their chain snapshots in one state
 * flow, loading, adding, removing and refreshing them through the REST api. Each account change
 * from auth bumps requestCount, resets the state and loads the new owner's list. Helper action
 * classes receive this view model and the request count captured at launch, then write
 * mutableState directly. Each result is checked with isCurrentRequest, so replies belonging to an
 * earlier account are dropped.
 */
package app.wallet.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.solronix.core.model.ExternalWallet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.solronix.core.network.rest.SupabaseRestApi
import java.util.concurrent.CancellationException

class ExternalWalletViewModel(
    val api: SupabaseRestApi,
    val auth: ChatSyncSource,
) : ViewModel() {
    /**
     * This flow is public so the action classes can update it; the screen reads the read-only
     * state view.
     */
    val mutableState = MutableStateFlow(ExternalWalletUi())

    // Incremented on every account change so results of older requests are discarded.
    var requestCount: Long = 0L

    val state: StateFlow<ExternalWalletUi> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels a load still running for the previous user when the user id
            // changes.
            auth.observeState()
                .map { it?.userId }
                .distinctUntilChanged()
                .collectLatest { userId ->
                    requestCount++
                    mutableState.value = ExternalWalletUi(owner = userId)
                    // When signed out, the state stays empty with no owner and no load.
                    if (userId != null) loadWallets(userId, requestCount)
                }
        }
    }

    /**
     * Sets busy and clears the error, then fetches the list. Only wallets whose userId equals
     * userId are kept. Snapshots and per-wallet errors are left untouched.
     */
    suspend fun loadWallets(userId: String, request: Long) {
        mutableState.update { it.copy(busy = true, error = null) }
        runCatching {
            api.externalWallets(userId)
        }.onSuccess { wallets ->
            if (!isCurrentRequest(request, userId)) return@onSuccess
            mutableState.update { current ->
                current.copy(
                    busy = false,
                    wallets = wallets.filter { wallet -> wallet.userId == userId },
                )
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            if (!isCurrentRequest(request, userId)) return
            mutableState.update {
                it.copy(busy = false, error = "Unable to load watched addresses. Retry.")
            }
        }
    }

    fun isCurrentRequest(
        request: Long,
        owner: String,
    ): Boolean {
        // Both checks must hold. For example, with request 3 captured and a later account switch
        // raising requestCount to 4, this returns false even if the same user signs back in.
        return auth.observeState().value?.userId == owner && requestCount == request
    }

    /** The add sheet's state and session under the names TransferSubmitHandler reads. */
    val uiState get() = mutableState
    val sessionId get() = requestCount

    /** Saves the watched address; onSaved (the sheet's closer) runs once the list is reloaded. */
    suspend fun saveWallet(network: String, address: String, label: String, owner: String, request: Long, onSaved: () -> Any?) =
        AddWalletAction(this, network, address, label, owner, request) { onSaved() }.run()

    /**
     * Does nothing when no owner is set; otherwise marks busy and hands the removal to
     * RemoveWalletCoroutine.
     */
    fun removeWallet(wallet: ExternalWallet) {
        val owner = state.value.owner ?: return
        mutableState.update { it.copy(busy = true, error = null) }
        // The count is captured before launching, so an account switch during the call invalidates
        // the result.
        val request = requestCount
        viewModelScope.launch { RemoveWalletCoroutine(this@ExternalWalletViewModel, wallet, owner, request)() }
    }

    /** Reloads the list (the screen's retry). */
    fun refresh() {
        val owner = state.value.owner ?: return
        val request = requestCount
        // The owner is passed as ReloadWalletsAction's chain argument.
        viewModelScope.launch { ReloadWalletsAction(this@ExternalWalletViewModel, owner, request).run() }
    }

    /** Checks one address's chain snapshot; its Refresh stays disabled meanwhile. */
    fun refresh(wallet: ExternalWallet) {
        val owner = state.value.owner ?: return
        // Marks this wallet as refreshing and drops its old error before the fetch starts.
        mutableState.update { it.copy(refreshing = it.refreshing + wallet.id, errors = it.errors - wallet.id) }
        val request = requestCount
        // The owner goes in as RefreshWalletAction's chain argument, which that class uses as the
        // owner in isCurrentRequest.
        viewModelScope.launch { RefreshWalletAction(this@ExternalWalletViewModel, wallet, owner, request).run() }
    }
}
