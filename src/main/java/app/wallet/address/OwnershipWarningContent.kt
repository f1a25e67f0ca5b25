/*
 * Shows a warning panel for a watch-only external wallet whose ownership is unverified. It holds a
 * QR code of the wallet's address at size 200, the address as text and a notice asking the user to
 * verify the address. The notice names the chain found by looking up the wallet's network in
 * chainNames.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ExternalWallet
import app.solronix.ui.QrCode
import providers.ChainNames.chainNames

class OwnershipWarningContent(private val wallet: ExternalWallet) {
    @Composable
    operator fun invoke() {
        // verticalScroll keeps the QR code and the long notice reachable when the content is
        // taller than the space it is given.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Watch-only address · Ownership unverified")
            QrCode(wallet.address, size = 200f)
            Text(
                wallet.address,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                "Verify this address in your own wallet before sharing it for payment. Only use ${chainNames[wallet.network]} assets. This is not a Nimbra custodial deposit address.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
