/*
 * Draws one dashboard card for a daily-life section. The card has a tinted icon badge and a
 * trailing chevron, then a title, then a count line. The title comes from fixed text for three
 * sections and from sectionLabel for all others. For "shopping" the count is the number of shared
 * lists in the state. For every other section it is the number of records whose type appears in
 * sectionRecordTypes for that section.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class SectionCardContent(

    private val section: String,
    private val state: DailyLifeUiState,
    private val icon: ImageVector,

    ) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Surface paints the primaryContainer colour behind the icon in the theme's
                // medium shape, which sets the badge apart from the chevron.
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.primaryContainer,
                ) {
                    Icon(imageVector = icon, contentDescription = null)
                }
                // The weighted spacer takes all the leftover width, which pushes the chevron to
                // the right edge of the row.
                Spacer(Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // Only "debts", "note" and "shopping" get fixed titles here. Any other section,
            // including an unknown one, falls back to sectionLabel.
            val title = when (section) {
                "debts" -> "Borrowed & lent"
                "note" -> "Private notes"
                "shopping" -> "Shared lists"
                else -> sectionLabel(section)
            }
            Text(text = title, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)

            val isShopping = section == "shopping"
            // For example, a state with 3 lists makes the shopping card show "3 lists". A notes
            // card whose matching records number 5 shows "5 records".
            val count = if (isShopping) {
                state.lists.size
            } else {
                // Records whose type belongs to this section
                state.records.count { sectionRecordTypes(section).contains(it.type) }
            }
            // The unit word uses the same shopping test, and the plural is used even for a count
            // of 1 or 0.
            val countText = "$count " + (if (section == "shopping") "lists" else "records")
            Text(
                text = countText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
