/*
 * Picks one of three item bodies by an integer tag and casts the untyped height argument to match:
 * 0 expects a Group, 1 expects a MutableState holding a Set, and anything else expects a WalletUi.
 */
package groups

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Group
import app.wallet.address.CoinBalanceCard as WalletBalanceCard
import app.wallet.address.WalletUiState as WalletUi

@Composable
fun GroupInfoItemContent(hasSubheader: Int, height: Any) {
    when (hasSubheader) {
        0 -> GroupHeader(group = height as Group)
        1 -> {
            // A set of three elements gives the label "Clear (3)".
            val icon = (height as MutableState<*>).value as Set<*>
            Text("Clear (${icon.size})")
        }
        else -> WalletBalanceCard(wallet = (height as WalletUi).wallet!!)
    }
}
