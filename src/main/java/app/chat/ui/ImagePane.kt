/*
 * Shows one chat message's picture over the whole screen in a dialog, which closes on a tap
 * anywhere or on the dialog's own dismiss request.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.ui.components.RemoteImage

/** A message's photo (or video thumbnail) over the whole screen; a tap closes it. */
@Composable
fun ImagePane(message: Message, onDismiss: () -> Unit) {
    // Turning off the platform default width lets the dialog span the full screen.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black).clickable(onClick = onDismiss)) {
            // A video shows only its thumbnail; other types prefer the local file, then the remote
            // URL, then the thumbnail, so no local path gives mediaUrl.
            val url = rememberSignedMediaUrl(if (message.type == MessageType.VIDEO) message.thumbnailUrl else message.localMediaPath ?: message.mediaUrl ?: message.thumbnailUrl)
            RemoteImage(url, message.caption, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
    }
}
