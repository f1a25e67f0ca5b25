package app.solronix.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

internal fun needsAttentionSection(
    upcomingItems: java.util.ArrayList<DailyLifeItem>,
    overdueItems: java.util.ArrayList<DailyLifeItem>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // weight(1f) makes the title take the spare width, which pushes the count to the end of
        // the row.
        Text(
            text = "Needs your attention",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
        )
        // The count is shown only when there are overdue items. With no overdue items, only the
        // title is shown.
        if (overdueItems.isNotEmpty()) {
            // Counts only the overdue list. For example, 2 upcoming and 3 overdue items show "3
            // overdue".
            val overdueCount = overdueItems.size
            Text(
                text = "$overdueCount overdue",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
