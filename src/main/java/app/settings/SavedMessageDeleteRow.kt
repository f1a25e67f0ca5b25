package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.solronix.core.model.SavedMessage

/** The saved-message row ListItemContent2 (kind 1) draws as SavedMessageRow: the row, a tap selecting it, with its Delete beside it. */
@Composable
fun SavedMessageDeleteRow(message: SavedMessage, onClick: () -> Unit, onDelete: () -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
    Box(Modifier.weight(1f)) { SavedMessageRow(message, onClick, onLongClick = {}) }
    TextButton(onDelete) { Text("Delete") }
}
