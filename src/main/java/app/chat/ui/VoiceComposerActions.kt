/*
 * Supplies composable content for the message composer. There is a circular attach button and
 * labels for paging and extra attachments. There are also close-style icons for cancelling a
 * recording, a reply or an edit, plus an auto-mirrored send icon for voice messages. Each function
 * returns a lambda that the caller places into a button or icon slot.
 */
package app.chat.ui

import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier order matters here. The size comes first, then the circle clip, and only then the
 * background. The rectangular fill is therefore cut to a 34 dp circle, and moving the background
 * before clip would leave square corners.
 */
@Composable
fun attachButtonIcon(): @Composable () -> Unit = {
    Box(
        modifier = (Modifier.size(34.dp)).clip(androidx.compose.foundation.shape.CircleShape)
            .background(MaterialTheme.colorScheme.surfaceVariant, androidx.compose.ui.graphics.RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The 20 dp icon is centered within the 34 dp circle, leaving a 7 dp margin on each side,
        // and takes the theme's onSurfaceVariant colour.
        Icon(Icons.Filled.Add, "Attach", Modifier.size(20.dp), MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun previousTextButton(): @Composable RowScope.() -> Unit = { Text("Previous") }

@Composable
fun moreAttachmentsTextButton(): @Composable RowScope.() -> Unit = { Text("More attachments") }

@Composable
fun cancelRecordingIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Close, "Cancel recording") }

/**
 * The AutoMirrored icon flips horizontally in right-to-left layouts, so the arrow points in the
 * reading direction.
 */
@Composable
fun sendVoiceMessageIcon(): @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Send, "Send voice message") }

@Composable
fun cancelReplyIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Close, "Cancel reply") }

@Composable
fun cancelEditIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Close, "Cancel edit") }
