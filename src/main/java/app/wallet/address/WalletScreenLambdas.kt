/*
 * Holds fixed composable slot contents for the wallet screen. These are a refresh icon, labels for
 * connect, send, receive, availability, done and copy actions, and a note on balances for a lazy
 * list item. Each value is a lambda built once in the object, so callers pass the same instance on
 * every composition.
 */
package app.wallet.address

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object WalletScreenLambdas {

    val refreshWalletContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, "Refresh wallet")
    }

    val connectWalletButton: @Composable RowScope.() -> Unit = {
        Text("Connect / track my crypto wallet")
    }

    val sendCoinsButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Send, null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Send coins")
    }

    val receiveButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.ArrowDownward, null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Receive")
    }

    val availabilityButton: @Composable RowScope.() -> Unit = {
        Text("View availability")
    }

    /**
     * The LazyItemScope receiver lets this note be passed straight in as the content of a list
     * item.
     */
    val balancesNote: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Balances are loaded from your account. Nova Credits are separate from USD, USDT and USDC.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    val doneButton: @Composable RowScope.() -> Unit = {
        Text("Done")
    }

    @JvmField
    val copyAccountIdButton: @Composable RowScope.() -> Unit = {
        Text("Copy account ID")
    }

    @JvmField
    val doneButtonAlt: @Composable RowScope.() -> Unit = {
        Text("Done")
    }

    @JvmField
    val copyReferenceButton: @Composable RowScope.() -> Unit = {
        Text("Copy reference")
    }
}
