package app.chat.ui

import providers.LinkPreview
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.time.TimeFormatUtil
import app.ui.compose.renderOverlay
import app.ui.window.Dimens
import app.ui.window.LocalStatusColors
import app.ui.window.MessageShapes
import app.ui.window.OverlayColors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun showMediaStatus(
    kind: AttachmentKind,
    size: Long?,
    state: UploadState2,
    progress: Int?,
    onRetry: () -> Unit,
    onLoad: (() -> Unit)?,
    color: Color,
    modifier: Modifier,
) {
    // Status label shown beneath the file name for non-completed states.
    val statusText3 =
        when (state) {
            // Used as an expression, this when must cover every UploadState2 value, so a new state
            // fails to compile until it gets a label here.
            UploadState2.COMPLETED -> null
            UploadState2.UPLOADING -> {
                if (progress != null && progress > 0) {
                    // A value of 100 or more shows "Finishing…" instead of a percentage. A null,
                    // zero or negative value falls through to "Preparing…".
                    if (progress < 100) "$progress%" else "Finishing…"
                } else {
                    "Preparing…"
                }
            }
            UploadState2.FAILED -> "Tap to retry"
            UploadState2.NOT_DOWNLOADED -> "Tap to load"
            UploadState2.DOWNLOADING -> "Loading…"
        }

    // Only the Failed and NotDownloaded states are tappable, each with its own action.
    val onClick =
        when (state) {
            UploadState2.FAILED -> onRetry
            UploadState2.NOT_DOWNLOADED -> onLoad
            else -> null
        }

    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(color.copy(alpha = 0.08f), RectangleShape)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            kind.icon,
            contentDescription = kind.label,
            modifier = Modifier.size(28.dp),
            tint = color.copy(alpha = 0.85f),
        )
        Spacer(Modifier.height(Dimens.iconSpacing))
        Text(
            text = kind.label,
            color = color,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
        if (statusText3 != null) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = statusText3,
                color = color.copy(alpha = 0.75f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // A null or non-positive size leaves the size line out.
        if (size != null && size > 0) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = formatSize(size),
                color = color.copy(alpha = 0.55f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        if (state == UploadState2.UPLOADING) {
            // Progress is clamped to 0..100 before scaling, so 42 gives 0.42 and 150 gives 1.0. A
            // null or zero value gives 0, which hides the bar while the label reads "Preparing…".
            val fraction = (progress ?: 0).coerceIn(0, 100) / 100f
            if (fraction > 0f) {
                Spacer(Modifier.height(Dimens.gap))
                // The lambda is remembered per fraction, so the indicator gets a new progress
                // lambda only when the clamped value changes.
                val uploadFraction = remember(fraction) { { fraction } }
                LinearProgressIndicator(
                    progress = uploadFraction,
                    modifier =
                        Modifier
                            .width(96.dp)
                            .height(3.dp)
                            .clip(RoundedCornerShape(2.dp)),
                    color = color,
                    trackColor = color.copy(alpha = 0.2f),
                )
            }
        }
    }
}

/**
 * Render a video message with a play overlay.
 *
 * The preview is shown whenever a local or uploaded source exists; otherwise the status card
 * covers the no-source case.
 */
@Composable
fun showMessageMedia(message: Message, color: Color, onRetry: () -> Unit, onMediaClick: () -> Unit) {
    val coilRequest = rememberLoadableMedia(message.localMediaPath.orEmpty(), message.mediaUrl)
    // Sources are tried in a fixed order: the path resolved from remoteUrl, then the request's
    // url, then the path resolved from fallbackUrl. The first non-null one becomes the preview
    // model.
    val localPath = resolveLocalPath(message.mediaUrl) ?: coilRequest.url
    val localPath2 = localPath ?: resolveLocalPath(message.fallbackUrl)
    val hasLocal = localPath2 != null
    // The state depends on whether a preview source exists, so it must be computed after the
    // lookup above.
    val state = uploadState(message, hasLocal, coilRequest.retryable)
    // Keying on both inputs swaps the handler whenever the request or the callback changes.
    val onClick = remember(coilRequest, onMediaClick) {
        {
            // While the media request can be retried, a tap reloads it instead of opening the
            // media.
            if (coilRequest.retryable) {
                coilRequest.requestLoad()
            } else {
                onMediaClick()
            }
        }
    }

    Box(
        modifier =
            Modifier
                .size(220.dp, 160.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Thumbnail from whatever local or uploaded source is available.
        if (localPath2 != null) {
            renderOverlay(
                model = localPath2,
                contentDescription = "Video",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            Box(
                modifier =
                    Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(OverlayColors.PlayOverlay, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.PlayArrow,
                    contentDescription = "Play video",
                    modifier = Modifier.size(40.dp),
                    tint = Color.White,
                )
            }
        } else {
            // With no source to preview, the status card takes the whole box, and its load action
            // reuses the media request's reload.
            showMediaStatus(
                AttachmentKind.VIDEO,
                message.sizeBytes,
                state,
                message.uploadProgress,
                onRetry,
                coilRequest.requestLoad,
                color,
                Modifier.fillMaxWidth(),
            )
        }

        // Duration badge
        message.durationMs?.let { dur ->
            if (dur > 0) {
                // The badge is drawn only for a positive duration. A null or zero duration shows
                // nothing.
                Surface(
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(6.dp),
                    shape = RoundedCornerShape(6.dp),
                    color = Color.Black.copy(alpha = 0.55f),
                ) {
                    Text(
                        text = TimeFormatUtil.formatDuration(dur),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

        // Upload progress overlay
        if (localPath2 != null) {
            // The progress overlay appears only over a preview. Without one, the status card
            // already shows progress.
            UploadProgress(state, message.uploadProgress, onRetry)
        }
    }
}

/**
 * Renders a single chat message bubble. Media messages that are not deleted are interactive.
 */
@Composable
fun showMessageBubble(
    message: Message,
    isMine: Boolean,
    currentUserId: String,
    replyTo: Message?,
    isEdited: Boolean,
    isFailed: Boolean,
    onCopy: (Message) -> Unit,
    onRetry: () -> Unit,
    onMediaClick: (Message) -> Unit,
    onLongPress: (Message) -> Unit,
    onReactionClick: (Message, String) -> Unit,
    onReplyClick: (Message) -> Unit,
    onMenu: (Message, Int) -> Unit,
    onLink: (Message) -> Unit,
    onSwipe: (Boolean) -> Unit,
    linkPreview: LinkPreview?,
    onAvatar: (String) -> Unit,
    senderName: String?,
    timeLabel: String,
    showAvatar: Boolean,
    modifier: Modifier,
) {
    val colors = LocalStatusColors.current
    val bubbleColor = if (isMine) colors.ownBubble else colors.otherBubble
    val textColor = if (isMine) colors.ownText else colors.otherText
    // Only image, video and location messages are interactive, and a deleted message never is,
    // whatever its type.
    val isInteractive =
        !message.isDeleted &&
            message.type in
            listOf(
                MessageType.IMAGE,
                MessageType.VIDEO,
                MessageType.LOCATION,
            )

    val shape =
        if (isMine) {
            MessageShapes.OwnBubble
        } else {
            MessageShapes.OtherBubble
        }

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        AttachmentMessageCard(
            isEdited,
            showAvatar,
            isMine,
            senderName,
            timeLabel,
            isFailed,
            shape,
            bubbleColor,
            onCopy,
            message,
            onLongPress,
            onMediaClick,
            isInteractive,
            currentUserId,
            onReactionClick,
            textColor,
            replyTo,
            onReplyClick,
            onRetry,
            onMenu,
            onLink,
            onSwipe,
            linkPreview,
            onAvatar,
        )
    }
}
