/*
 * Renders one wallet list row: it picks the wallet at index, finds its snapshot by wallet id and
 * wraps WalletDetailContent in a rounded surface. The full UI state is passed on so the card can
 * read errors and refresh flags.
 */
package app.wallet.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import app.solronix.core.model.ExternalWallet

@Composable
fun LazyItemScope.WalletListItem(index:Int, wallets:List<ExternalWallet>, snapshots:State<ExternalWalletUi>, uriOpener:UriHandler, errorState:MutableState<String?>, onAction:ExternalWalletViewModel, onEdit:MutableState<ExternalWallet?>, onRefresh:MutableState<ExternalWallet?>, onDelete:MutableState<ExternalWallet?>){
    val wallet=wallets[index]
    // A wallet with no stored snapshot yields null, which the card shows as "Balance not checked".
    val snapshot=snapshots.value.snapshots[wallet.id]
    Surface(shape=MaterialTheme.shapes.large,color=MaterialTheme.colorScheme.surfaceContainerLow){
        WalletDetailContent(wallet,snapshot,uriOpener,errorState,snapshots,onAction,onEdit,onRefresh,onDelete)
    }
}
