/*
 * Removes one address from an external wallet through the view model's api, then updates the
 * shared state only while the view model's current request still matches this chain and address.
 * On success the wallet, its snapshot and its error entry are dropped and busy is cleared. On
 * failure busy is cleared and a retry message is shown.
 */
package app.wallet.address

import app.solronix.core.model.ExternalWallet
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class RemoveWalletCoroutine(private val viewModel: ExternalWalletViewModel, private val wallet: ExternalWallet, private val address: String, private val chainId: Long) {
    suspend operator fun invoke() {
        val walletId = wallet.id
        try {
            viewModel.api.removeWallet(wallet.id, address)
            // Checked after the call returns, so a result for a chain or address the user has
            // since left is dropped instead of overwriting newer state.
            if (viewModel.isCurrentRequest(chainId, address)) {
                viewModel.mutableState.update { current ->
                    current.copy(
                        wallets = current.wallets.filterNot { it.id == walletId },
                        snapshots = current.snapshots - walletId,
                        busy = false,
                        errors = current.errors - walletId,
                    )
                }
            }
        } catch (err: Throwable) {
            // Cancellation is rethrown so the coroutine ends as cancelled rather than showing the
            // retry error.
            if (err is CancellationException) throw err
            if (viewModel.isCurrentRequest(chainId, address)) {
                viewModel.mutableState.update { it.copy(busy = false, error = "Unable to remove address. Retry.") }
            }
        }
    }
}
