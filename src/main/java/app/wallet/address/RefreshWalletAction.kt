/*
 * Fetches a fresh chain snapshot for one wallet and stores it under the wallet's id, or records a
 * per-wallet error instead. Both outcomes remove the wallet's refreshing mark. The chain argument
 * is used as the owner id when checking for staleness, so a reply arriving after an account change
 * is discarded.
 */
package app.wallet.address

import app.solronix.core.model.ExternalWallet
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal class RefreshWalletAction(
    private val viewModel: ExternalWalletViewModel,
    private val wallet: ExternalWallet,
    private val chain: String,
    private val requestCount: Long,
) {
    suspend fun run() {
        runCatching {
            val result = viewModel.api.fetchSnapshot(wallet.id, chain)
            // A reply that does not match the wallet's id, network and address throws
            // IllegalStateException, so it takes the failure path and shows the retry message.
            check(
                result.id == wallet.id &&
                    result.network == wallet.network &&
                    result.address == wallet.address,
            ) { "Check failed." }
            result
        }.onSuccess { result ->
            if (!viewModel.isCurrentRequest(requestCount, chain)) return
            val wallets = viewModel.mutableState.value.wallets ?: return
            // If the wallet was removed while the fetch ran, its snapshot is not stored.
            if (wallets.none { e -> e.id == wallet.id }) return
            viewModel.mutableState.update { state ->
                state.copy(
                    refreshing = state.refreshing - wallet.id,
                    snapshots = state.snapshots + (wallet.id to result),
                )
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown above, so only real failures reach this staleness check and
            // the error entry below.
            if (!viewModel.isCurrentRequest(requestCount, chain)) return
            viewModel.mutableState.update { state ->
                state.copy(
                    refreshing = state.refreshing - wallet.id,
                    errors = state.errors + (
                        wallet.id to
                            "Could not refresh. Wait 30 seconds and retry. Any displayed data is from the previous check."
                        ),
                )
            }
        }
    }
}
