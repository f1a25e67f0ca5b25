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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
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
    // The detail card's Edit, Check balance and Delete set these; each goes on to its dialog or check.
    val ui = rememberUpdatedState(walletState)
    val address = pick(onReview)
    val check = pick { viewModel.refresh(it) }
    val remove = pick(reviewWallet)
    val track = remember { mutableStateOf(false) }
    LaunchedEffect(track.value) { if (track.value) { track.value = false; onAdd() } }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The first-commit TrackWalletItem only raises track; the add sheet (onAdd) opens from here.
        item { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { TrackWalletItem(track, ui, viewModel, remember(errorState) { mutableStateOf(errorState) }) } }
        items(walletState.wallets.size, key = { walletState.wallets[it].id }) { index ->
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                WalletListItem(index, walletState.wallets, ui, uriHandler, explorerError, viewModel, address, check, remove)
                val wallet = walletState.wallets[index]
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton({ onTransfer(wallet) }, content = { Text("Prepare transfer") })
                }
            }
        }
    }
}

@Composable
private fun pick(then: (ExternalWallet) -> Unit): MutableState<ExternalWallet?> {
    val picked = remember { mutableStateOf<ExternalWallet?>(null) }
    LaunchedEffect(picked.value) { picked.value?.let { picked.value = null; then(it) } }
    return picked
}
