/*
 * Shows the action button's label from the shared draft state: "Review" while no transfer draft is
 * stored, otherwise the prompt to open an external wallet.
 */
package app.wallet.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ActionButtonLabel(private val wallet: MutableState<WalletTransferDraft?>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            if (wallet.value == null) "Review" else "Open external wallet",
        )
    }
}
