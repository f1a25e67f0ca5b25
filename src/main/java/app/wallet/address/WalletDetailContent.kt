/*
 * Lays out one tracked wallet card: its label, network, address, the latest balance snapshot,
 * transaction history and action buttons. Edit, Check balance and Delete only store the wallet in
 * caller-supplied MutableState slots and leave the follow-up to their readers. Refresh calls the
 * view model, and Explorer opens a URI through OpenExplorerAction. Per-wallet errors and refresh
 * flags are looked up in the shared UI state by wallet id.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ChainSnapshot
import app.solronix.core.model.ExternalWallet
import app.settings.CheckBalanceLabel
import providers.ChainNames

@Composable
fun WalletDetailContent(wallet:ExternalWallet, snapshot:ChainSnapshot?, uriOpener:UriHandler, errorState:MutableState<String?>, stateFlow:State<ExternalWalletUi>, onAction:ExternalWalletViewModel, onEdit:MutableState<ExternalWallet?>, onRefresh:MutableState<ExternalWallet?>, onDelete:MutableState<ExternalWallet?>){
    val typography=MaterialTheme.typography
    Column(Modifier.fillMaxWidth().padding(16.dp),verticalArrangement=Arrangement.spacedBy(8.dp)){
        Text(wallet.label,style=typography.titleMedium)
        // A network missing from NAMES gives an empty name, which leaves only the ownership note.
        Text(ChainNames.NAMES[wallet.network].orEmpty()+" · Ownership unverified",style=typography.labelMedium)
        Text(wallet.address,style=typography.bodySmall)
        if(snapshot==null)Text("Balance not checked",style=typography.bodySmall)
        snapshot?.let{
            if(wallet.network=="bitcoin")Text("Confirmed on-chain balance",style=typography.labelSmall)
            // Each asset shows its amount and symbol. The name line appears only for assets with a
            // contract, so an asset without one takes a single line.
            it.assets.forEach{a->Text("${a.amount} ${a.symbol}",style=typography.titleMedium); if(a.contract!=null)Text(a.name,style=typography.bodySmall)}
            if(it.status=="provider_not_connected")Text("TON balance provider not connected")
            if(it.unavailableAssets.isNotEmpty())Text("Unavailable: ${it.unavailableAssets.joinToString()}")
            Text("Checked: ${it.checkedAt}",style=typography.labelSmall)
            // historyStatus picks the section. recent_25 lists each returned transaction as a
            // button that opens its explorer page, explorer_required points to the explorer, and
            // any other value reports history as unavailable.
            when(it.historyStatus){"recent_25"->{Text("Recent Bitcoin transactions (up to 25)"); if(it.history.isEmpty())Text("No recent transactions returned"); it.history.forEach{t->OutlinedButton({runCatching{uriOpener.openUri("https://mempool.space/tx/${t.id}")}.onFailure{errorState.value="Unable to open explorer"}},content={Text(t.id)})}}; "explorer_required"->Text("Full transaction history is available in the network explorer.",style=typography.bodySmall); else->Text("Transaction history unavailable",style=typography.bodySmall)}
        }
        // Errors are keyed by wallet id, so a failure shows only on the card it belongs to.
        stateFlow.value.errors[wallet.id]?.let{Text(it,color=MaterialTheme.colorScheme.error,style=typography.bodySmall)}
        Row(horizontalArrangement=Arrangement.spacedBy(8.dp)){
            // The button is disabled while this wallet's id is in the refreshing set, so the same
            // wallet can't be refreshed twice at once.
            OutlinedButton({onAction.refresh(wallet)},enabled=!stateFlow.value.refreshing.contains(wallet.id),content={Text("Refresh")})
            OutlinedButton({onEdit.value=wallet},content={Text("Edit")})
        }
        Row(horizontalArrangement=Arrangement.spacedBy(8.dp)){
            OutlinedButton(OpenExplorerAction(wallet,uriOpener,errorState),content={Text("Explorer")})
            // TON wallets get no balance-check button. For other wallets the tap only hands the
            // wallet to onRefresh.
            if(wallet.network!="ton")OutlinedButton({onRefresh.value=wallet},content={CheckBalanceLabel(wallet,stateFlow)})
            // Delete is disabled by the same shared busy flag that disables Track.
            OutlinedButton({onDelete.value=wallet},enabled=!stateFlow.value.busy,content={Text("Delete")})
        }
    }
}
