package app.chat.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message

// The composer bar's pieces (ChatComposerBar.kt calls them).

/** The edited message above the input, with its dismiss button (VoiceComposerActions' cancelEditIcon). */
@Composable
fun ReplyPreview(message: Message, onDismiss: () -> Unit) = QuotedRow("Editing", message, onDismiss, cancelEditIcon())

/** The message the next send answers, with its dismiss button (cancelReplyIcon). */
@Composable
fun PendingPreview(message: Message, onDismiss: () -> Unit) = QuotedRow(message.senderName ?: "Reply", message, onDismiss, cancelReplyIcon())

@Composable
private fun QuotedRow(label: String, message: Message, onDismiss: () -> Unit, cancelIcon: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("$label: " + message.text.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall)
        IconButton(onClick = onDismiss, content = cancelIcon)
    }
}

/** The emoji menu: the emojis of each category (SelectionDispatcher.EMOJI_CATEGORIES) as a grid of cells (ItemRowContent); a tap hands the emoji to [onPick]. */
@Composable
fun ComposerMenu(onPick: (String) -> Unit) {
    LazyVerticalGrid(GridCells.Adaptive(44.dp), Modifier.fillMaxWidth().heightIn(max = 240.dp).padding(horizontal = 12.dp)) {
        SelectionDispatcher.EMOJI_CATEGORIES.forEach { category ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(category.label, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(top = 8.dp))
            }
            val cell = ItemRowContent(onPick, category.emojis)
            items(category.emojis.size) { index -> cell(this, index) }
        }
    }
}

/** Shown while recording (SelectionDispatcher.Content, which restarts through TimedInvokeAction). */
@Composable
fun RecordingBar(durationMillis: Long, waveform: List<Float>, onCancel: () -> Unit, onSend: () -> Unit) =
    SelectionDispatcher.Content(durationMillis, waveform, onCancel, onSend, currentComposer, 0)

/** The recording bar's row: elapsed time, the waveform (BarChartCanvas), cancel and send (cancelRecordingIcon, sendVoiceMessageIcon). */
@Composable
internal fun RecordingBarRow(durationMillis: Long, waveform: List<Float>, onCancel: () -> Unit, onSend: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onCancel, content = cancelRecordingIcon())
        Text("%d:%02d".format(durationMillis / 60_000, durationMillis / 1000 % 60))
        val colors = MaterialTheme.colorScheme
        Canvas(Modifier.weight(1f).height(24.dp).padding(horizontal = 8.dp).testTag("recording-waveform"),
            BarChartCanvas(waveform, colors.primary.value.toLong(), colors.outline.value.toLong()))
        IconButton(onClick = onSend, content = sendVoiceMessageIcon())
    }
}

/** The round send/record button at the end of the input row. */
@Composable
fun ComposerActionButton(onClick: () -> Unit, icon: ImageVector, description: String, enabled: Boolean = true) {
    IconButton(onClick = onClick, enabled = enabled, modifier = Modifier.size(44.dp)) { Icon(icon, description) }
}
