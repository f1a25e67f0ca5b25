/*
 * Fills a full-screen scrolling list with 12dp gaps between items by handing every piece of its
 * shared state to WalletActivityList. The MutableState fields are held by reference, not copied.
 * Writes made through them show up wherever the same holders are read, such as the draft that
 * OpenWalletAction stores and ActionButtonLabel reads.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ExternalWallet

class ExternalWalletActions(
    private val wallet: MutableState<WalletTransferDraft?>,
    private val transfer: MutableState<Boolean>,
    private val transferError: MutableState<String?>,
    private val pendingChain: MutableState<ExternalWallet?>,
    private val portfolioInfo: MutableState<ExternalWallet?>,
    private val portfolioRemove: MutableState<ExternalWallet?>,
    private val uriHandler: UriHandler,
    private val vm: ExternalWalletViewModel,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding is applied as a modifier outside the 16dp contentPadding, so the
        // two add up: a 56dp top inset puts the first item 72dp from the top.
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every state holder and dependency is passed through unchanged, so this class adds
            // only the list layout around it.
            WalletActivityList(
                wallet = wallet,
                transfer = transfer,
                transferError = transferError,
                pendingChain = pendingChain,
                portfolioInfo = portfolioInfo,
                portfolioRemove = portfolioRemove,
                uriHandler = uriHandler,
                vm = vm
            )
        }
    }
}
