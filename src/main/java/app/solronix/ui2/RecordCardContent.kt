/*
 * Fills a tool card's column with a header row holding the tool's icon tile and a trailing
 * chevron, then the tool's title, then a status or detail line. The icon tile's content comes from
 * ToolIconContent, and the second line depends on budgetState and syncing.
 */
package app.solronix.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class RecordCardContent(
    val item: WorkspaceTool,
    val budgetState: DailyUiState,
    val syncing: Boolean,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(Modifier.fillMaxWidth()) {
                // The tile background is the tool's accent at 12% opacity, so each tool's tile
                // takes its own hue.
                Surface(
                    shape = RoundedCornerShape(14.dp),
                    color = item.accent.copy(alpha = 0.12f),
                    content = ToolIconContent(item),
                )
                // Takes all leftover width, pushing the chevron to the row's end.
                Spacer(Modifier.weight(1f))
                Icon(
                    Icons.Filled.ChevronRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Long titles stop at two lines and end with an ellipsis.
            Text(
                text = item.title,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = when {
                    budgetState.error != null -> "Unavailable · Retry"
                    syncing -> "Syncing…"
                    else -> item.detail
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

}
