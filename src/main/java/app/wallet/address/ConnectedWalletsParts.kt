package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ExternalWallet
import app.solronix.ui.ProfileHeader

/** The connected-wallets frame: the shared header, with the body inside its padding. */
@Composable
fun ConnectedWalletsScaffold(title: String, subtitle: String, onBack: () -> Unit, showBack: Boolean, content: @Composable () -> Unit) {
    ProfileHeader(title = title, subtitle = subtitle, onBack = onBack, showBackButton = showBack) { Box(Modifier.padding(it)) { content() } }
}

/**
 * The watched addresses: the first-commit list (the class ExternalWalletActions over WalletActivityList), its state
 * holders handing each press on to the screen's callbacks.
 */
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
    // The error line shows errorState; an explorer failure written into it goes on to onErrorChange.
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(errorState) { error.value = errorState }
    LaunchedEffect(error.value) { if (error.value != errorState) onErrorChange(error.value) }
    // TrackWalletItem's Track only raises this flag; the add dialog opens from it.
    val track = remember { mutableStateOf(false) }
    LaunchedEffect(track.value) { if (track.value) { track.value = false; onAdd() } }
    val draft = remember { mutableStateOf<WalletTransferDraft?>(null) }
    // The list reads the wallets from the view model itself (walletState is the same state, collected by the screen).
    ExternalWalletActions(draft, track, error, pick(onReview), pick(onTransfer), pick(reviewWallet), uriHandler, viewModel)(PaddingValues())
}

/**
 * The rows of the connected-wallets list: the track item (TrackWalletItem), then one card per address (WalletListItem:
 * Edit sets pendingChain, Check balance refreshes it, Delete sets portfolioRemove) with its Prepare transfer, which
 * clears the draft and sets portfolioInfo.
 */
fun LazyListScope.WalletActivityList(
    wallet: MutableState<WalletTransferDraft?>,
    transfer: MutableState<Boolean>,
    transferError: MutableState<String?>,
    pendingChain: MutableState<ExternalWallet?>,
    portfolioInfo: MutableState<ExternalWallet?>,
    portfolioRemove: MutableState<ExternalWallet?>,
    uriHandler: UriHandler,
    vm: ExternalWalletViewModel,
) {
    item { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { TrackWalletItem(transfer, vm.state.collectAsState(), vm, transferError) } }
    // The cards read the view model's state as they compose (ten addresses at most), so a saved or removed address shows at once.
    item {
        val ui = vm.state.collectAsState()
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            ui.value.wallets.forEachIndexed { index, address ->
                key(address.id) {
                    val check = pick { vm.refresh(it) }
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        WalletListItem(index, ui.value.wallets, ui, uriHandler, transferError, vm, pendingChain, check, portfolioRemove)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton({ wallet.value = null; portfolioInfo.value = address }, content = WalletAddressComposables.prepareTransferButton)
                        }
                    }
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
