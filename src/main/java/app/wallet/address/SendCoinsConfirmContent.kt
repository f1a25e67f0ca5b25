/*
 * Shows the confirmation text for a coin transfer: the parsed amount and recipient, an optional
 * note, and a fixed notice that the coins are not cash and the transfer is final.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.solronix.core.model.Friend
import androidx.compose.material3.MaterialTheme
import app.ui.window.Dimens

@Composable
fun SendCoinsConfirmContent(friend: Friend?, uiState: State<SendCoinsUiState>) {
    // The amount is parsed again here instead of showing the raw text, so "12.5" or "" is shown as
    // 0 coins.
    val amount = uiState.value.parseAmount()
    // Falls back to "this friend" when there is no friend or user, or when displayName returns
    // null.
    val friendName = friend?.user?.displayName() ?: "this friend"
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "Send $amount coins to $friendName?", style = MaterialTheme.typography.bodyMedium)
        // Blank notes, such as only spaces, are skipped, so neither the note line nor its spacer
        // appears.
        if (!uiState.value.note.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(Dimens.d))
            Text(text = "Note: ${uiState.value.note}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(modifier = Modifier.height(Dimens.e))
        Text(
            text = "GaGa Coins are reward points and are not redeemable for cash. This transfer is final once confirmed.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
