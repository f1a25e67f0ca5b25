/*
 * Shows one full-width outlined button that uses WalletScreenLambdas.connectWalletButton as its
 * content and sends taps straight to the caller's onClick.
 */
package app.wallet.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.SendButtonItem(
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        content = WalletScreenLambdas.connectWalletButton
    )
}
