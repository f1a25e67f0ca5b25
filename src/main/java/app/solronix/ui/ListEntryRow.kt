package app.solronix.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One entry of a picker list (DispatchingLambda kind 5): its text; a tap hands the entry to [onSelect]. */
@Composable
fun ListEntryRow(entry: Any, onSelect: (Any) -> Unit) {
    ListItem(headlineContent = { Text(entry.toString()) }, modifier = Modifier.clickable { onSelect(entry) })
}
