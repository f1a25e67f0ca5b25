package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.ui.components.RemoteImage

// The full-screen media viewer of a chat message and its pieces.

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The message's photo (or video thumbnail), fitted to the space. */
@Composable
fun ImagePane(message: Message) {
    val url = rememberSignedMediaUrl(message.localMediaPath ?: message.mediaUrl ?: message.thumbnailUrl)
    RemoteImage(url, message.caption, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
}

/** A spinner in the middle of the space, for callers that pass the composer by hand (in their argument order). */
@Suppress("UNCHECKED_CAST")
fun LoadingIndicator(changed: Int, composer: Composer) {
    val content: @Composable () -> Unit = { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun ErrorMessage(text: String) {
    Text(text, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
}

/**
 * One message's photo or video over the whole screen, with close, forward, edit (photos: to the send screen), show in chat,
 * open the chat and delete.
 */
@Composable
fun MediaViewer(
    message: Message,
    onDismiss: () -> Unit,
    onForward: (Message) -> Unit,
    onDelete: (Message) -> Unit,
    onEdit: (List<Uri>) -> Unit,
    onShowInChat: () -> Unit = {},
    onOpenChat: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxSize().background(Color.Black)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onDismiss) { Icon(Icons.Filled.Close, "Close", tint = Color.White) }
                Text(message.senderName.orEmpty(), Modifier.weight(1f), color = Color.White)
                IconButton({ onForward(message) }) { Icon(Icons.AutoMirrored.Filled.Forward, "Forward", tint = Color.White) }
                val source = message.localMediaPath ?: message.mediaUrl
                if (message.type == MessageType.IMAGE && source != null) {
                    IconButton({ onEdit(listOf(Uri.parse(source))) }) { Icon(Icons.Filled.Edit, "Edit", tint = Color.White) }
                }
                IconButton(onShowInChat) { Icon(Icons.Filled.Search, "Show in chat", tint = Color.White) }
                IconButton(onOpenChat) { Icon(Icons.AutoMirrored.Filled.Chat, "Open chat", tint = Color.White) }
                IconButton({ onDelete(message) }) { Icon(Icons.Filled.Delete, "Delete", tint = Color.White) }
            }
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                if (message.type == MessageType.IMAGE) ImagePane(message)
                else Text(message.text ?: message.type.name.lowercase(), color = Color.White)
            }
            message.text?.takeIf { message.type == MessageType.IMAGE && it.isNotBlank() }?.let {
                Text(it, Modifier.padding(16.dp), color = Color.White)
            }
        }
    }
}
