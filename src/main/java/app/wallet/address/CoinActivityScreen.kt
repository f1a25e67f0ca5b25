/*
 * Builds header content for a coin activity list: a title, a subtitle and a row of direction
 * filter chips bound to a MutableState the caller owns. The chips only compare against that state
 * and assign to it, so anything else reading it sees the choice.
 */
package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * This is not composable itself; it returns a LazyItemScope lambda, so the caller passes the
 * result as list item content.
 */
fun CoinActivityScreen(
    selectedTab: MutableState<String>,
): @Composable LazyItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Coin activity", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text("Latest 100 coin transactions", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // One selectable chip per transaction direction filter
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            listOf("All", "Sent", "Received").forEach { tab ->
                val isSelected = selectedTab.value == tab
                // Clicking stores the label itself, so picking Sent sets the value to Sent and
                // only that chip matches; a value outside the three labels selects no chip.
                androidx.compose.material3.FilterChip(selected = isSelected, onClick = remember(tab) { { selectedTab.value = tab } }, label = { Text(tab) })
            }
        }
    }
}
