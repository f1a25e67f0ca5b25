/*
 * Holds fixed-text composable lambdas for wallet address buttons, list placeholders and dialogs,
 * each built once as an object property and reused wherever it is passed. The receiver type
 * decides which slot each one fits: RowScope for button content, LazyItemScope for a list item,
 * and no receiver for dialog title and text slots.
 */
package app.wallet.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object WalletAddressComposables {
    val addWalletAddressButton: @Composable RowScope.() -> Unit = { Text("Add my wallet address") }
    val retryButton: @Composable RowScope.() -> Unit = { Text("Retry") }
    val noAddressesText: @Composable LazyItemScope.() -> Unit = { Text("No addresses saved. Choose a network before adding an address.") }
    val addressQrButton: @Composable RowScope.() -> Unit = { Text("Address / QR") }
    val explorerButton: @Composable RowScope.() -> Unit = { Text("Explorer") }
    val prepareTransferButton: @Composable RowScope.() -> Unit = { Text("Prepare transfer") }
    val removeButton: @Composable RowScope.() -> Unit = { Text("Remove") }
    @JvmField
    val copyAddressButton: @Composable RowScope.() -> Unit = { Text("Copy address") }
    val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }
    val removeWatchAddressDialog = @Composable { Text("Remove watched address?") }
    val removeWalletDialogText = @Composable { Text("This removes it from GaGa. On-chain funds and your external wallet are unaffected.") }
    @JvmField
    val removeTextButton: @Composable RowScope.() -> Unit = { Text("Remove") }
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val addWatchAddressText = @Composable { Text("Add a watch address") }
    val labelText = @Composable { Text("Label") }
    val publicReceivingAddressText = @Composable { Text("Public receiving address") }
    /**
     * Shows the same Cancel text as cancelButton and cancelTextButton, but it is a separate lambda
     * instance.
     */
    val dismissButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val recipientAddressText = @Composable { Text("Recipient address") }
}
