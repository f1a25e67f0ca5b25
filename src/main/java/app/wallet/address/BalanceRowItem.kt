/*
 * Draws a full-width row of two buttons. The filled one passes taps to the caller's onClick. The
 * outlined one only writes a label into the shared selectedFriend state, so any composable reading
 * that state can react.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.BalanceRowItem(
    onClick: () -> Unit,
    selectedFriend: MutableState<String?>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.weight(1f),
            content = WalletScreenLambdas.sendCoinsButton
        )
        // This button does not call onClick. It opens the Receive coins note.
        OutlinedButton(
            onClick = { selectedFriend.value = "Receive coins" },
            modifier = Modifier.weight(1f),
            content = WalletScreenLambdas.receiveButton
        )
    }
}
