/*
 * Lays out the split-bills card body as one padded row: a primary-tinted group icon, a title with
 * the caller's label beneath it, and a trailing chevron.
 */
package app.solronix.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Groups
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
@Composable
internal fun ColumnScope.SplitBillCardContent(label: String) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both icons pass a null content description, which leaves the title and label text to
        // carry the meaning.
        Icon(Icons.Filled.Groups, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives this column all the width left after the icons and spacer, which pushes
        // the chevron to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text("Split bills", fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.Filled.ChevronRight, contentDescription = null)
    }
}
