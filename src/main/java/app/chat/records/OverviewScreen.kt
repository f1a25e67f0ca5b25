/*
 * Draws the records overview as one row of Close, the title and Open through RecordsBar, which
 * ChatRecordScreen shares under its own title.
 */
package app.chat.records

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** MediaRouter's variant 1: the records overview; Open runs [onOpen], Close [onDismiss]. */
@Composable
fun OverviewScreen(onDismiss: () -> Unit, onOpen: () -> Unit, viewModel: OverviewViewModel) = RecordsBar("Records", onDismiss, onOpen)

/**
 * Close comes first and Open last, with the title between them.
 */
@Composable
internal fun RecordsBar(title: String, onDismiss: () -> Unit, onOpen: () -> Unit) = Row {
    TextButton(onDismiss) { Text("Close") }
    Text(title)
    TextButton(onOpen) { Text("Open") }
}
