/*
 * Renders one row of a lazy list as tool cards, taking the row's items from groups at the list
 * index. Each card's click sends the item's route to onSelect, and RecordCardContent draws its
 * body from the shared state and flag.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ListItemsContent(
    val groups: ArrayList<List<WorkspaceTool>>,
    val minCount: Int,
    val onSelect: (String) -> Unit,
    val state: DailyUiState,
    val selectable: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every card has weight 1f, so the cards split the row width evenly after the 12.dp
            // gaps.
            for (item in groups[index]) {
                // Keyed on onSelect and item, so the click lambda is rebuilt only when either
                // changes.
                val onClick = remember(onSelect, item) { { onSelect(item.route) } }
                Card(
                    onClick = onClick,
                    modifier = Modifier.weight(1f).heightIn(min = 128.dp),
                    shape = RoundedCornerShape(22.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    border = androidx.compose.foundation.BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.65f)),
                ) { RecordCardContent(item, state, selectable)(this) }
            }
            // Fills the place of the missing cards in a short row.
            if (groups[index].size < minCount) Spacer(Modifier.weight(1f))
        }
    }
}
