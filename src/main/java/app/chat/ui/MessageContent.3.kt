package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import coil.compose.AsyncImage
import providers.LinkPreview
import theme.AppColors
import app.ui.window.Dimens
import app.time.TimeFormatUtil
import java.util.Date

/** Renders the body of one message according to its type, dispatching to the per-type composables. */
@Composable
fun MessageContent(
    message: Message,
    text: Color,
    isMine: Boolean,
    onOpen: (Message) -> Unit,
    onRetry: () -> Unit,
    pollText: String,
    onVote: (Message, Int) -> Unit,
    onEdit: (Message) -> Unit,
    onCallAction: (voiceCall: Boolean) -> Unit,
    preview: LinkPreview?,
    onToggleTranslation: (String) -> Unit,
) {
    // A message with a non-blank poll question and at least one option is shown as a poll.
    if (!message.pollQuestion.isNullOrBlank() && message.pollOptions.isNotEmpty()) {
        // This check runs before the type dispatch, so a poll question with options wins over any
        // message type.
        PollResults(message, text, pollText, onVote)
        return
    }
    // A location message that carries live-location data.
    if (message.type == MessageType.LOCATION && message.liveExpiresAt != null) {
        // A live location returns here and never reaches SharedLocationCard below, which handles
        // only static locations.
        liveLocationContent(message, text, onEdit)
        return
    }
    when (message.type) {
        MessageType.TEXT -> MessageText(message, text, preview, onToggleTranslation)

        MessageType.IMAGE -> {
            // A view-once photo shows only its caption; tapping opens it.
            if (message.isViewOnce) {
                Text(
                    text = message.caption ?: "View-once photo",
                    modifier = Modifier.padding(24.dp).clickable { onOpen(message) },
                    color = text,
                )
            } else if (message.type == MessageType.IMAGE && message.mediaUrls.size > 1) {
                // Two or more image URLs use the grid; a single image keeps the plain media shape.
                PhotoGrid(message, onRetry, { onOpen(message) })
            } else {
                showMessageMedia(message, text, onRetry, { onOpen(message) })
            }
        }

        MessageType.VIDEO -> MessageMedia(message, text, onRetry, { onOpen(message) })

        MessageType.AUDIO -> VoiceMessageBubble(message, text)

        MessageType.FILE -> AttachmentCard(message, text, onRetry)

        MessageType.LOCATION -> SharedLocationCard(message)

        MessageType.CONTACT -> ContactCard(message, text)

        MessageType.CALL_EVENT -> CallCard(message, text, isMine, onCallAction)
    }
}

/** Footer row with the edited and scheduled labels, the send time and, for own messages, the delivery status. */
@Composable
fun MessageFooter(
    message: Message,
    isMine: Boolean,
    text: Color,
    onNavigateForward: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A deleted message hides the edited label even if it was edited before.
        if (message.editedAt != null && !message.isDeleted) {
            Text(
                text = "edited",
                color = text.copy(alpha = 0.78f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.width(Dimens.compactSpacing))
        }
        val status = message.status
        if (status == MessageStatus.SCHEDULED) {
            Text(
                text = "Scheduled",
                color = text.copy(alpha = 0.78f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.width(Dimens.compactSpacing))
        }
        // The !! throws if the shared formatter yields null.
        val time = TimeFormatUtil.timeFormat.get()!!.format(Date(message.createdAt))
        Text(
            text = time,
            color = text.copy(alpha = 0.78f),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
        // Only the sender's own messages show a delivery status, after the time.
        if (isMine) {
            Spacer(Modifier.width(Dimens.compactSpacing))
            StatusOrTextContent(status, onNavigateForward)
        }
    }
}

/** A photo grouped with others keeps its grid shell — see [showMessageMedia] for the single-photo shape. */
@Composable
fun PhotoGrid(message: Message, onRetry: () -> Unit, onOpen: () -> Unit) {
    val photos = message.mediaUrls
    val autoLoad = autoLoadImages()
    val revealed = rememberSaveable(message.id) { mutableStateOf(false) }
    // The reveal flag is keyed by message id and survives recreation, so a grid the user revealed
    // stays loaded, while a different message starts hidden.
    val loadImages = autoLoad || revealed.value
    // At most four thumbnails are shown; a null entry has no image to show yet.
    val thumbnails = photos.map { resolveImageUrl(it, loadImages) }.take(4)
    // Remote photos that are not loaded yet wait for a tap.
    val needsTapToLoad = !loadImages && photos.any { it.startsWith("http") }
    val state = uploadState(message, thumbnails.any { it != null }, needsTapToLoad)
    Box(
        modifier = Modifier
            .width(220.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // The first tap on an unloaded grid only reveals the photos; opening the message
                // takes a second tap once they load.
                if (needsTapToLoad) revealed.value = true else onOpen()
            },
    ) {
        Column(
            modifier = Modifier.width(220.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Pairs of thumbnails form rows, so three photos give one full row and one half row.
            thumbnails.chunked(2).forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    row.forEachIndexed { index, photo ->
                        val position = rowIndex * 2 + index
                        // Each cell is a square, cropped thumbnail.
                        Box(
                            modifier = Modifier
                                .size(109.dp, 109.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                            contentAlignment = Alignment.Center,
                        ) {
                            if (photo != null) {
                                AsyncImage(
                                    model = photo,
                                    contentDescription = "Photo",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )
                            } else if (!needsTapToLoad) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    strokeWidth = 2.dp,
                                )
                            }
                            // With 7 photos, the fourth cell carries "+3" over its thumbnail.
                            if (photos.size > 4 && position == 3) {
                                // The fourth cell shows how many photos don't fit once the grid overflows.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(109.dp)
                                        .background(AppColors.overlayScrim),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = "+${photos.size - 4}",
                                        color = Color.White,
                                        style = MaterialTheme.typography.titleLarge,
                                    )
                                }
                            }
                        }
                    }
                    if (row.size == 1) {
                        // A lone last cell gets an empty partner so every row stays 109 + 2 + 109
                        // = 220 dp, the width of the grid.
                        Spacer(Modifier.size(109.dp, 109.dp))
                    }
                }
            }
        }
        // Drawn after the grid inside the same Box, the upload progress and the tap-to-load
        // placeholder sit on top of the thumbnails.
        UploadProgress(state, message.uploadProgress, onRetry)
        if (state == UploadState2.GATED) {
            TapToLoadPlaceholder { revealed.value = true }
        }
    }
}
