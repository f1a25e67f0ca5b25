/*
 * Shows a padded column with a Global payments heading, a short availability notice and a text
 * button. The parameter is a shared nullable string, not a callback. A tap writes a label into it,
 * and whatever reads that state decides what to show.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun EmptyStateItem(
    onAddFunds: MutableState<String?>,
        ) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Global payments",
            fontWeight = FontWeight.SemiBold
        )
        // The notice is fixed text. Nothing here checks any provider or eligibility state.
        Text(
            text = "Buy, sell, exchange and withdraw will become available after a supported provider is connected and your eligibility is verified.",
            style = MaterialTheme.typography.bodySmall,
        )

        // Names the note shown: "Global payments" is the general availability note (WalletDescriptionContent's last branch).
        TextButton(
            onClick = { onAddFunds.value = "Global payments" },
            content = WalletScreenLambdas.availabilityButton
        )
    }
}
