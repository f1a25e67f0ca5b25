/*
 * Handles a wallet submit with network, address and label. It acts only when the view model state
 * holds a user ID and no save is running. It then marks the state as saving, clears the message
 * and launches saveWallet in the view model scope, passing a callback built from the snackbar
 * state.
 */
package app.wallet.address

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.presentation.ResetChatStateAction as StateUpdateCallback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransferSubmitHandler(
    private val viewModel: ExternalWalletViewModel,
    private val snackbarState: MutableState<*>,
) : Function3<String, String, String, Unit> {
    override fun invoke(network: String, address: String, label: String) {
        val result = StateUpdateCallback(snackbarState, 3)
        val uiState = viewModel.uiState
        val userId = uiState.value.userId
        // With no user ID the submit is silently dropped.
        if (userId != null) {
            val sessionId = viewModel.sessionId
            // A save already in progress blocks another submit.
            if (!uiState.value.isSaving) {
                // Setting isSaving before launching makes a repeat call arriving before the
                // coroutine runs see the flag and return.
                uiState.update { it.copy(isSaving = true, message = null) }
                viewModel.viewModelScope.launch {
                    viewModel.saveWallet(network, address, label, userId, sessionId, result)
                }
            }
        }
    }
}
