package app.chat.ui

import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import providers.LinkPreview
import theme.AppColors
import app.ui.window.Dimens
import util.firstUrlOrNull

@Composable
fun MessageBubble(
    message: Message,
    accentColor: Color,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable so both the fill and the touch ripple keep the
    // rounded corners; padding after clickable keeps the padded area tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(accentColor.copy(alpha = 0.1f))
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spacing, vertical = Dimens.verticalPadding),
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(32.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(accentColor.copy(alpha = 0.6f)),
        )
        Spacer(modifier = Modifier.width(Dimens.spacing))
        Column(modifier = Modifier.weight(1f)) {
            // A null sender name falls back to the literal "Reply".
            Text(
                text = message.senderName ?: "Reply",
                color = accentColor.copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = message.toPreviewText(),
                color = accentColor.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun SelectionIndicator(selected: Boolean) {
    val icon = if (selected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked
    Icon(
        imageVector = icon,
        contentDescription = if (selected) "Selected" else "Not selected",
        modifier = Modifier.size(22.dp),
        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
    )
}

@Composable
fun StatusOrTextContent(
    status: app.solronix.core.model.MessageStatus,
    onClick: () -> Unit,
) {
    when (status) {
        // PENDING and SCHEDULED share one icon and differ only in the spoken description.
        MessageStatus.PENDING -> Icon(
            imageVector = Icons.Filled.Schedule,
            contentDescription = "Sending",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        MessageStatus.SCHEDULED -> Icon(
            imageVector = Icons.Filled.Schedule,
            contentDescription = "Scheduled",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        MessageStatus.SENT -> Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Sent",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        MessageStatus.DELIVERED -> Icon(
            imageVector = Icons.Filled.DoneAll,
            contentDescription = "Delivered",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // DELIVERED and READ share one icon; only the primary tint marks READ.
        MessageStatus.READ -> Icon(
            imageVector = Icons.Filled.DoneAll,
            contentDescription = "Read",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        // Only the failed state takes taps, and its icon is drawn slightly larger at 16dp.
        MessageStatus.FAILED -> Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = "Failed, tap to retry",
            modifier = Modifier
                .size(16.dp)
                .clickable(onClick = onClick),
            tint = MaterialTheme.colorScheme.error,
        )
    }
}

@Composable
fun MessageText(
    message: Message,
    textColor: Color,
    linkPreview: LinkPreview?,
    onLinkClick: (String) -> Unit,
) {
    val text = message.text.orEmpty()
    val firstUrl = remember(text) { text.firstUrlOrNull() }

    // Keyed on the URL alone, so a preview arriving later does not restart the effect; it asks for
    // a preview only when none is held at launch.
    LaunchedEffect(firstUrl) {
        if (firstUrl != null && linkPreview == null) {
            onLinkClick(firstUrl)
        }
    }

    Column {
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The card needs both a URL in the text and a preview with content; an empty preview shows
        // nothing.
        if (firstUrl != null && linkPreview != null && linkPreview.hasContent) {
            Spacer(modifier = Modifier.height(Dimens.spacing))
            LinkPreviewCard(linkPreview, textColor)
        }
    }
}

@Composable
fun UploadProgress(
    state: UploadState2,
    progress: Int?,
    onRetry: () -> Unit,
) {
    // Every other state draws nothing, so no overlay and no retry tap target exist outside
    // uploading or upload failure.
    if (state != UploadState2.UPLOADING && state != UploadState2.UPLOAD_FAILED) return

    val isFailed = state == UploadState2.UPLOAD_FAILED

    // A null or non-positive progress reads "Preparing…", 100 or more reads "Finishing…", and 42
    // reads "42%".
    val text = when {
        isFailed -> "Failed — tap to retry"
        progress == null || progress <= 0 -> "Preparing…"
        progress >= 100 -> "Finishing…"
        else -> "${progress}%"
    }

    // Only the failed overlay is clickable; while uploading, taps are not handled here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.scrim)
            .then(
                if (isFailed) Modifier.clickable(onClick = onRetry)
                else Modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!isFailed) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = Color.White,
                )
                Spacer(modifier = Modifier.width(6.dp))
            }

            Text(
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Integer division truncates KB, so 1536 gives "1 KB"; 1572864 gives "1.5 MB" using the default
 * locale's decimal mark; negative input falls into the byte branch.
 */
fun formatSize(bytes: Long): String {
    return when {
        bytes < 1024L -> "$bytes B"
        bytes < 1024L * 1024L -> "${bytes / 1024L} KB"
        else -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
    }
}

/**
 * Sub-second remainders are dropped and negatives clamp to "0s"; minutes never roll into hours, so
 * 3700000 gives "61m 40s" and 59999 gives "59s".
 */
fun formatDuration(durationMs: Long): String {
    val totalSeconds = (durationMs / 1000L).coerceAtLeast(0L)
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    return if (minutes > 0L) "${minutes}m ${seconds}s" else "${seconds}s"
}

fun uploadState(
    message: Message,
    isUploadValid: Boolean,
    isUploadResolutionFailed: Boolean,
): UploadState2 {
    // Order matters: a message with no media URL is judged by its send status first, so a failed
    // or pending send shows as an upload even when isUploadValid is true; isUploadValid in turn
    // wins over isUploadResolutionFailed.
    return when {
        message.mediaUrl == null && message.status == MessageStatus.FAILED ->
            UploadState2.UPLOAD_FAILED

        message.mediaUrl == null && message.status == MessageStatus.PENDING ->
            UploadState2.UPLOADING

        isUploadValid -> UploadState2.NONE

        isUploadResolutionFailed -> UploadState2.GATED

        else -> UploadState2.RESOLVING
    }
}
