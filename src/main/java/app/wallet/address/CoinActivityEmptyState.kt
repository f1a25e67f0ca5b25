/*
 * Adds one lazy-list item that stands in for an empty coin activity list, showing a history icon,
 * a heading built from the selected filter and a fixed hint line.
 */
package app.wallet.address

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

internal fun LazyListScope.coinActivityEmptyState(selectedFilter: State<String>) = item {
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Filled.History,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = "No " + (if (selectedFilter.value == "All") "coin" else selectedFilter.value.lowercase(Locale.ROOT)) + " activity",
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                modifier = Modifier.padding(top = 8.dp),
            )
            Text(
                text = "Completed coin transactions appear here.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
}
