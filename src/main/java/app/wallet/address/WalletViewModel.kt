package app.wallet.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.NotificationSource
import app.network.NetworkMonitor
import app.solronix.core.model.CoinActivity
import app.solronix.core.model.Wallet
import app.ui.state.GroupsUiState
import app.ui.state.RemoteFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The wallet page's data: the wallet, and its owner's account (the ID Receive coins shares). */
data class WalletUi(val wallet: Wallet?, @JvmField val user: WalletAccount = WalletAccount(wallet?.ownerId.orEmpty()))

/** The account a coin wallet belongs to; coins are sent to its [accountId]. */
class WalletAccount(@JvmField val accountId: String)

typealias WalletUiState = WalletUi

/** The coin wallet screen: balance through the wallet repository, activity as the repository holds it. */
class WalletViewModel(
    private val walletRepository: NotificationSource,
    private val networkMonitor: NetworkMonitor,
) : ViewModel() {
    private val _uiState = MutableStateFlow<GroupsUiState<WalletUiState>>(GroupsUiState.Idle)
    val uiState: StateFlow<GroupsUiState<WalletUiState>> = _uiState.asStateFlow()
    val activities: StateFlow<List<CoinActivity>> = walletRepository.transactions

    init {
        load()
        // A send re-fetches the wallet into the repository; a loaded page shows that latest wallet.
        viewModelScope.launch { walletRepository.wallet.collect { w -> if (w != null && _uiState.value is GroupsUiState.Success) _uiState.value = GroupsUiState.Success(WalletUiState(w)) } }
    }

    fun load() {
        if (networkMonitor.isOffline()) {
            _uiState.value = GroupsUiState.Offline
            return
        }
        _uiState.value = GroupsUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                walletRepository.ensureWallet()
                GroupsUiState.Success(WalletUiState(walletRepository.wallet.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                GroupsUiState.Error(RemoteFailure.SERVER)
            }
        }
    }

    fun refresh() = load()
}
