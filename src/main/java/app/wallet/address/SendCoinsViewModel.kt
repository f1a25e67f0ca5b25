/*
 * Holds the send-coins screen state in one StateFlow and changes it only through copy updates. On
 * creation it starts a refresh of friendsRepository and collects its pendingFlow into friends. The
 * UI sets the selected friend, the amount and the note, then calls send. send checks the input,
 * sets isSending and posts the transfer on viewModelScope. The result clears isSending and then
 * either runs onSuccess or stores a mapped error message.
 */
package app.wallet.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.ErrorMapper
import app.friends.NotificationSource
import app.friends.WalletDataSource
import app.solronix.core.model.Friend
import app.load.state.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendCoinsViewModel(
    private val walletRepository: NotificationSource,
    private val friendsRepository: WalletDataSource
) : ViewModel() {

    private val _uiState = MutableStateFlow(SendCoinsUiState())
    val uiState: StateFlow<SendCoinsUiState> = _uiState.asStateFlow()

    init {
        // Load friends
        viewModelScope.launch {
            friendsRepository.refresh()
        }
        
        // Observe friends
        viewModelScope.launch {
            // Refresh and collection run in separate coroutines, so the collector attaches without
            // waiting for the refresh to finish.
            friendsRepository.pendingFlow().collect { friends ->
                _uiState.update { it.copy(friends = friends) }
            }
        }
    }

    fun selectFriend(friend: Friend?) {
        _uiState.update { it.copy(selected = friend, error = null) }
    }

    fun send(onSuccess: () -> Unit) {
        val state = _uiState.value
        // With no selected friend the call returns without changing state or setting a message.
        val friend = state.selected ?: return
        
        // A zero or negative amount gets a message here, before isSending is set, so the flag is
        // never left on.
        if (state.parseAmount() <= 0L) return _uiState.update { it.copy(error = "Enter an amount greater than zero") }

        _uiState.update { it.copy(isSending = true, error = null) }

        viewModelScope.launch {
            // The amount is parsed again from the snapshot taken on entry, so edits to amountText
            // after the call do not change what is sent. A blank note is sent as null.
            when (val result = walletRepository.sendCoins(friend.user.id, state.parseAmount(), state.note.takeIf { it.isNotBlank() })) {
                is LoadState.Success -> {
                    _uiState.update { it.copy(isSending = false) }
                    onSuccess()
                }
                is LoadState.Failure -> {
                    val errorMessage = ErrorMapper.toMessage(result.error)
                    _uiState.update { it.copy(isSending = false, error = errorMessage) }
                }
                LoadState.Loading -> {
                    // Loading - do nothing
                }
            }
        }
    }

    fun resetState() {
        // Only showConfirm is cleared. The selection, amount, note and error all stay.
        _uiState.update { it.copy(showConfirm = false) }
    }

    /**
     * Returns the same uiState flow, not a separate stream.
     */
    val balanceFlow: StateFlow<SendCoinsUiState> get() = uiState

    fun onAmountChange(text: String) = _uiState.update { it.copy(amountText = text, error = null) }

    fun onNoteChange(text: String) = _uiState.update { it.copy(note = text) }

    fun showConfirmation() = _uiState.update { it.copy(showConfirm = true) }
}
