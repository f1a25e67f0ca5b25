/*
 * Lays out an Assets heading and four coin cards in a column. The first two cards show balances
 * taken from walletState.wallet, and a tap stores the card's own title in selectedFriend. The two
 * external-wallet cards show fixed text and pass taps to onSend instead.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.wallet.address.WalletUiState as WalletState

@Composable
fun LazyItemScope.BalanceSummaryItem(
    walletState: WalletState,
    onSend: () -> Unit,
    selectedFriend: MutableState<String?>,
    ) {

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Assets",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        CoinSummaryCard(
            symbol = "G",
            title = "GaGa Coins",
            subtitle = "In-app coins",
            amount = "%,d".format(walletState.wallet?.balance ?: 0L),
            badge = "Available",
            onClick = { selectedFriend.value = "GaGa Coins" }
        )

        CoinSummaryCard(
            symbol = "$",
            title = "US Dollar",
            subtitle = "USD · Server balance",
            amount = walletState.wallet?.usdBalance
                ?.let { value ->
                    value.toBigDecimalOrNull()?.let { "$" + it.toPlainString() }
                }
                ?: "Unavailable",
            badge = "Read only",
            onClick = { selectedFriend.value = "US Dollar" }
        )
        // The Tether and USD Coin cards have no amount of their own. Both reuse onSend, the same
        // callback the list gives to the send button.
        CoinSummaryCard(
            symbol = "₮",
            title = "Tether",
            subtitle = "USDT · External wallet",
            amount = "View wallets",
            badge = "Watch-only",
            onClick = onSend
        )
        CoinSummaryCard(
            symbol = "$",
            title = "USD Coin",
            subtitle = "USDC · External wallet",
            amount = "View wallets",
            badge = "Watch-only",
            onClick = onSend
        )
    }
}
