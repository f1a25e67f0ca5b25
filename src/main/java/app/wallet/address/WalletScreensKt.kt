/*
 * Compose UI for watch-only wallets: a dialog to add a public address on a chosen network, a
 * screen listing saved wallets, and a dialog that prepares a native-coin transfer for an external
 * wallet app. ConnectedWalletsScreen owns all dialog state as remembered values. Each action sets
 * one value, and any non-null or true value shows its dialog. Clearing that value closes it. The
 * transfer dialog works in two steps: it first builds a WalletTransferDraft from the typed fields,
 * then opens that draft's URI through the platform URI handler.
 */
@file:JvmName("WalletScreensKt")

package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.solronix.core.model.ExternalWallet
import providers.ChainNames
import providers.WalletTransferDraft

/**
 * Collects a network key, a label and an address, and passes them to onSave in the order (chain,
 * address, label), untrimmed. Save is enabled only when not busy and when both address and label
 * contain non-whitespace text; while busy, Cancel is disabled too.
 */
@Composable
public fun showReceiveAddressSheet(
  busy: Boolean,
  error: String?,
  onDismiss: () -> Unit,
  onSave: (String, String, String) -> Unit,
) {
  // These values are remembered only while the dialog is composed, so hiding and reopening it
  // resets them to "bsc", empty and "My wallet".
  var chain by remember { mutableStateOf("bsc") }
  var address by remember { mutableStateOf("") }
  var label by remember { mutableStateOf("My wallet") }

  AlertDialog(
    // The sheet cannot be dismissed while a save is in progress.
    onDismissRequest = { if (!busy) onDismiss() },
    confirmButton = {
      TextButton(
        onClick = { onSave(chain, address, label) },
        enabled = !busy && address.isNotBlank() && label.isNotBlank(),
        content = { Text("Save") },
      )
    },
    dismissButton = {
      TextButton(
        onClick = onDismiss,
        enabled = !busy,
        content = { Text("Cancel") },
      )
    },
    title = { Text("Add wallet") },
    text = {
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Text(
          "Select the exact network shown in your wallet's Receive screen. Public address only.",
        )
        // One row per chainNames entry, in the map's iteration order; both the radio button and
        // the name button set chain to the entry's key, so tapping the text also selects it.
        ChainNames.chainNames.forEach { (key, value) ->
          Row {
            RadioButton(
              selected = chain == key,
              onClick = { chain = key },
            )
            TextButton(
              onClick = { chain = key },
              content = { Text(value) },
            )
          }
        }
        TextField(
          value = label,
          onValueChange = { label = it },
          label = { Text("Label") },
          singleLine = true,
        )
        // The address field is not single-line, so long addresses wrap instead of scrolling
        // horizontally.
        TextField(
          value = address,
          onValueChange = { address = it },
          label = { Text("Public receiving address") },
        )
        // The error comes from the caller, which passes ui.error, so a failed save is shown inside
        // the still-open sheet.
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Text(
          "Parley will not ask for a seed phrase or private key. Check balance sends this address to a public network provider.",
          style = MaterialTheme.typography.bodySmall,
        )
      }
    },
  )
}

/** ConnectedWalletsScreen as its restart lambda (ExternalWalletBlock) calls it, the composer handed in. */
public fun ConnectedWalletsScreen(onBack: () -> Unit, viewModel: ExternalWalletViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
  app.solronix.friends.composeIn(composer) { ConnectedWalletsScreen(onBack, viewModel) }

/**
 * Collects the view model state with lifecycle awareness and drives four independent dialogs from
 * remembered state. showSheet opens the add sheet, selectedWallet the address dialog,
 * pendingWallet the remove confirmation, and removeWallet the transfer sheet.
 */
@Composable
public fun ConnectedWalletsScreen(
  onBack: () -> Unit,
  viewModel: ExternalWalletViewModel = hiltViewModel(),
) {
  val ui by viewModel.state.collectAsStateWithLifecycle()
  // The MutableState object is kept, not only its delegate, so it can be handed to
  // TransferSubmitHandler; the delegate below reads and writes the same state.
  val showSheetState = remember { mutableStateOf(false) }
  var showSheet by showSheetState
  var selectedWallet by remember { mutableStateOf<ExternalWallet?>(null) }
  // Kept as an object for the same reason, so ExternalWalletActionButton receives the state that
  // controls this dialog.
  val pendingWalletState = remember { mutableStateOf<ExternalWallet?>(null) }
  var pendingWallet by pendingWalletState
  var removeWallet by remember { mutableStateOf<ExternalWallet?>(null) }
  var errorText by remember { mutableStateOf<String?>(null) }
  val clipboardManager = LocalClipboardManager.current
  val uriHandler = LocalUriHandler.current

  // A new message from the view model closes every open sheet and dialog.
  LaunchedEffect(ui.message) {
    // The effect is keyed on ui.message, so it also runs once on first composition, where it only
    // re-applies the initial values, and it does not run again if the same message value arrives
    // twice.
    showSheet = false
    selectedWallet = null
    pendingWallet = null
    removeWallet = null
    errorText = null
  }

  ConnectedWalletsScaffold(
    title = "Connected wallets",
    subtitle = "Watch-only · Your addresses",
    onBack = onBack,
    showBack = true,
    content = {
      ExternalWalletActions(
        walletState = ui,
        onAdd = { showSheet = true },
        errorState = errorText,
        onErrorChange = { errorText = it },
        onReview = { selectedWallet = it },
        onTransfer = { removeWallet = it },
        reviewWallet = { pendingWallet = it },
        uriHandler = uriHandler,
        viewModel = viewModel,
      )
    },
  )

  // busy and error are read from the collected state on every recomposition, so the sheet reflects
  // a save in progress without holding its own copy.
  if (showSheet) {
    showReceiveAddressSheet(
      busy = ui.busy,
      error = ui.error,
      onDismiss = { showSheet = false },
      onSave = TransferSubmitHandler(viewModel, showSheetState),
    )
  }

  // selectedWallet is set through onReview and shows the address, its QR code and the ownership warning with a copy action.
  selectedWallet?.let { wallet ->
    AlertDialog(
      onDismissRequest = { selectedWallet = null },
      confirmButton = {
        TextButton(
          onClick = {
            clipboardManager.setText(AnnotatedString(wallet.address))
            selectedWallet = null
          },
          content = { Text("Copy address") },
        )
      },
      dismissButton = {
        TextButton(
          onClick = { selectedWallet = null },
          content = { Text("Close") },
        )
      },
      title = { Text(wallet.label) },
      text = { OwnershipWarningContent(wallet)() },
    )
  }

  // The confirm button is supplied by ExternalWalletActionButton, built from the view model, the
  // wallet and pendingWalletState, and is invoked directly with the current composer.
  pendingWallet?.let { wallet ->
    AlertDialog(
      onDismissRequest = { pendingWallet = null },
      confirmButton = { ExternalWalletActionButton(viewModel, wallet, pendingWalletState).invoke(currentComposer, 0) },
      dismissButton = {
        TextButton(
          onClick = { pendingWallet = null },
          content = { Text("Cancel") },
        )
      },
      title = { Text("Remove wallet?") },
      text = { Text("The saved address will no longer be watched.") },
    )
  }

  // Only the wallet's network reaches the transfer sheet; the saved address is not passed as
  // sender or recipient.
  removeWallet?.let { wallet ->
    showTransferReviewSheet(
      network = wallet.network,
      onDismiss = { removeWallet = null },
    )
  }
}

/**
 * The same confirm button does two jobs. While draft is null it validates the trimmed recipient
 * and amount through WalletTransferDraft.prepare. Once a draft exists, it opens the draft's URI
 * and dismisses. After a draft is accepted the input fields disappear, and leaving the review step
 * is only possible through Cancel or dismissal.
 */
@Composable
public fun showTransferReviewSheet(
  network: String,
  onDismiss: () -> Unit,
) {
  var draft by remember { mutableStateOf<WalletTransferDraft?>(null) }
  var recipient by remember { mutableStateOf("") }
  var amount by remember { mutableStateOf("") }
  var note by remember { mutableStateOf<String?>(null) }
  val uriHandler = LocalUriHandler.current

  // Native coin symbol of the network.
  val symbol = when (network) {
    "bsc" -> "BNB"
    "bitcoin" -> "BTC"
    else -> "ETH"
  }

  // symbol feeds the title and labels: network "bitcoin" gives "Prepare BTC transfer", and any
  // network other than "bsc" or "bitcoin" falls through to ETH.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(
        onClick = {
          val current = draft
          if (current == null) {
            // A null result means prepare rejected the input; the draft stays null, so the fields
            // remain editable.
            val prepared = WalletTransferDraft.prepare(network, recipient.trim(), amount.trim())
            if (prepared == null) {
              note = "Check the recipient address and amount."
            } else {
              note = null
              draft = prepared
            }
          } else {
            // onDismiss runs only after openUri returns; the platform handler throws
            // IllegalArgumentException when no app can handle the URI.
            try {
              uriHandler.openUri(current.uri)
              onDismiss()
            } catch (e: IllegalArgumentException) {
              // The draft is kept, so the dialog stays on the review step and the user can tap
              // Open wallet again.
              note = "No wallet app can open this request."
            }
          }
        },
        content = { Text(if (draft == null) "Review" else "Open wallet") },
      )
    },
    dismissButton = {
      TextButton(
        onClick = onDismiss,
        content = { Text("Cancel") },
      )
    },
    title = { Text(if (draft == null) "Prepare $symbol transfer" else "Review wallet request") },
    text = {
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // The display name is looked up by the network key in the same map the add sheet lists.
        Text("Network: ${ChainNames.chainNames[network]}")
        when (draft) {
          null -> {
            TextField(
              value = recipient,
              onValueChange = { recipient = it },
              label = { Text("Recipient address") },
            )
            TextField(
              value = amount,
              onValueChange = { amount = it },
              label = { Text("Amount ($symbol)") },
              singleLine = true,
            )
            Text(
              "Native $symbol only. Token transfers and direct signing sessions are not connected.",
              style = MaterialTheme.typography.bodySmall,
            )
          }
          else -> {
            // draft is a delegated var, so Kotlin cannot smart-cast it; the else branch of the
            // when establishes that it is non-null within this composition.
            Text("${draft!!.amount} $symbol")
            Text("To: ${draft!!.recipient}")
            Text(
              "Your external wallet must verify the recipient, network, sending account, fee and total before you authorize. Opening it does not mean a transaction was sent.",
            )
          }
        }
        // note holds either the validation message or the open failure; a successful prepare
        // clears it.
        note?.let { Text(it, color = MaterialTheme.colorScheme.error) }
      }
    },
  )
}
