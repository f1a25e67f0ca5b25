/*
 * Lays out a titled column of media actions: ShareMenuContent fills a wrapping row with the action
 * buttons, and a full-width Close button follows them.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.MediaActionsSheet(
    onDismiss: () -> Unit,
    onReply: () -> Unit,
    onForward: () -> Unit,
    onDelete: () -> Unit,
    isOwn: Boolean,
    onEdit: () -> Unit,
    onSave: () -> Unit,
    onPin: () -> Unit,
    onReport: () -> Unit,
    onSelectAll: () -> Unit,
    onClose: () -> Unit,
) {
    // Capped at 600 dp tall and scrollable, so a long action list stays reachable; padding comes
    // after the scroll, so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 600.dp)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text("Media actions", style = MaterialTheme.typography.titleLarge)
        // At most three actions sit in each row before wrapping.
        FlowRow(modifier = Modifier.fillMaxWidth(), maxItemsInEachRow = 3) {
            // Arguments are passed by position, so their order must match ShareMenuContent's
            // parameters.
            ShareMenuContent(
                onReply,
                onForward,
                onDelete,
                isOwn,
                onEdit,
                onSave,
                onPin,
                onReport,
                onSelectAll,
                onClose,
            )
        }
        // onDismiss is separate from onClose, which goes to the menu content with the other action
        // callbacks.
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text("Close")
        }
    }
}
