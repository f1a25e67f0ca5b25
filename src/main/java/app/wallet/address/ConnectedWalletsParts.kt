package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ExternalWallet
import app.solronix.ui.ProfileHeader
import providers.ChainNames

/** The connected-wallets frame: the shared header, with the body inside its padding. */
@Composable
fun ConnectedWalletsScaffold(title: String, subtitle: String, onBack: () -> Unit, showBack: Boolean, content: @Composable () -> Unit) {
    ProfileHeader(title = title, subtitle = subtitle, onBack = onBack, showBackButton = showBack) { Box(Modifier.padding(it)) { content() } }
}

/** The watched addresses: a track button, then one card per address with its actions. */
@Composable
fun ExternalWalletActions(
    walletState: ExternalWalletUi,
    onAdd: () -> Unit,
    errorState: String?,
    onErrorChange: (String?) -> Unit,
    onReview: (ExternalWallet) -> Unit,
    onTransfer: (ExternalWallet) -> Unit,
    reviewWallet: (ExternalWallet) -> Unit,
    uriHandler: UriHandler,
    viewModel: ExternalWalletViewModel,
) {
    // OpenExplorerAction reports into a MutableState; its value goes on to onErrorChange.
    val explorerError = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(explorerError.value) { explorerError.value?.let(onErrorChange) }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Track your wallet", style = MaterialTheme.typography.headlineSmall)
                Text("Save a public address to view on-chain assets. No keys or spending permissions are requested.", style = MaterialTheme.typography.bodySmall)
                Button(onClick = onAdd, enabled = walletState.owner != null && !walletState.busy, content = { Text("Track") })
                if (walletState.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                walletState.error?.let { Text(it, color = MaterialTheme.colorScheme.error); OutlinedButton({ viewModel.refresh() }, content = { Text("Retry") }) }
                errorState?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
        items(walletState.wallets, key = { it.id }) { wallet ->
            Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.surfaceContainerLow) {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(wallet.label, style = MaterialTheme.typography.titleMedium)
                    Text(ChainNames.NAMES[wallet.network].orEmpty() + " · Ownership unverified", style = MaterialTheme.typography.labelMedium)
                    Text(wallet.address, style = MaterialTheme.typography.bodySmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton({ onReview(wallet) }, content = { Text("Address") })
                        OutlinedButton(OpenExplorerAction(wallet, uriHandler, explorerError), content = { Text("Explorer") })
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton({ onTransfer(wallet) }, content = { Text("Prepare transfer") })
                        OutlinedButton({ reviewWallet(wallet) }, enabled = !walletState.busy, content = { Text("Remove") })
                    }
                }
            }
        }
    }
}
