/*
 * Returns a lazy-list item that lays out a "Quick actions" header with two text buttons above a
 * wrapping group of tiles. The More button only raises the dialog flag it is given, while All
 * tools and the tiles both report through the same onQueryChanged callback.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * FlowRow is an experimental layout API, so the opt-in covers the whole builder.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun quickActionsSection(
    showDialog: MutableState<Boolean>,
    onQueryChanged: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "Quick actions",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = { showDialog.value = true }) {
                Text("More")
            }
            // Sends an empty query through the same callback the tiles use.
            TextButton(onClick = { onQueryChanged("") }) {
                Text("All tools")
            }
        }
        // Tiles wrap onto a new row when they don't fit the width, with 12 dp between tiles both
        // across and down.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            QuickActionTiles(onQueryChanged)
        }
    }
}
