/*
 * Adds one watched address for an owner through the REST api, then reloads that owner's list and
 * runs onAdded. Here walletAddress serves as the owner id. The address and label are trimmed
 * before sending. On failure, a fixed message is shown and busy is cleared, unless the request has
 * gone stale.
 */
package app.wallet.address

import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal class AddWalletAction(
    private val viewModel: ExternalWalletViewModel,
    private val chain: String,
    private val address: String,
    private val label: String,
    private val walletAddress: String,
    private val requestCount: Long,
    private val onAdded: () -> Unit,
) {
    suspend fun run() {
        runCatching {
            val wallet = viewModel.api.addWallet(chain, address.trim(), label.trim(), walletAddress)
            // This return leaves run itself because runCatching's lambda is inline. A stale
            // account or request, or a reply for another owner, skips the reload and onAdded.
            if (!viewModel.isCurrentRequest(requestCount, walletAddress) || wallet.userId != walletAddress) {
                return
            }
            viewModel.loadWallets(walletAddress, requestCount)
            onAdded()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            if (!viewModel.isCurrentRequest(requestCount, walletAddress)) return
            viewModel.mutableState.update {
                it.copy(
                    busy = false,
                    error = "Could not add address. Check the network, address and label (maximum 10 addresses).",
                )
            }
        }
    }
}
