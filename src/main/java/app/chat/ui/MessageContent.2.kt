package app.chat.ui

import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.InsertDriveFile
import android.content.Intent
import android.provider.ContactsContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import java.util.Locale
import app.ui.window.Dimens

@Composable
fun CallCard(
    message: Message,
    tint: Color,
    isMe: Boolean,
    onCall: (Boolean) -> Unit,
) {
    // Parsing reruns only when the body text changes, not on every recomposition.
    val parsed = remember(message.text) {
        val raw = message.text.orEmpty()
        // A fixed locale keeps the keyword matching from depending on the device language, such as
        // the dotted and dotless i in Turkish.
        val lower = raw.lowercase(Locale.US)
        val isVideo = lower.contains("video")
        // Order matters: the first match wins, so a body with both "declined" and "missed" shows
        // DECLINED. A body matching none of these, including an empty one, counts as ANSWERED.
        val status = when {
            lower.contains("declined") || lower.contains("rejected") -> CallStatus2.DECLINED
            lower.contains("cancelled") || lower.contains("canceled") -> CallStatus2.CANCELLED
            lower.contains("failed") -> CallStatus2.FAILED
            lower.contains("busy") -> CallStatus2.BUSY
            lower.contains("missed") -> CallStatus2.MISSED
            else -> CallStatus2.ANSWERED
        }
        // The part after the bullet, if any, is shown as the duration.
        val duration = raw.substringAfter('•', "")
            .trim()
            .ifEmpty { null }
        ParsedCallEvent(status = status, isVideo = isVideo, durationText = duration)
    }
    val badgeLabel = if (parsed.isVideo) "Video call" else "Voice call"
    val icon = when (parsed.status) {
        CallStatus2.ANSWERED -> if (isMe) Icons.AutoMirrored.Filled.CallMade else Icons.AutoMirrored.Filled.CallReceived
        CallStatus2.MISSED -> Icons.Filled.CallEnd
        CallStatus2.DECLINED -> Icons.Filled.CallEnd
        CallStatus2.FAILED -> Icons.AutoMirrored.Filled.CallMade
        CallStatus2.CANCELLED -> Icons.Filled.CallEnd
        CallStatus2.BUSY -> if (isMe) Icons.AutoMirrored.Filled.CallMade else Icons.Filled.Call
    }
    // Only answered calls use the bubble tint. All other statuses share the theme colour.
    val statusTint = if (parsed.status == CallStatus2.ANSWERED) tint else MaterialTheme.colorScheme.error
    // Text after the bullet always wins. Otherwise an outgoing missed call reads "No answer", and
    // every other case shows the status label.
    val duration = parsed.durationText ?: if (isMe && parsed.status == CallStatus2.MISSED) {
        "No answer"
    } else {
        parsed.status.label
    }
    // Keyed on the callback and the parsed result, so the click lambda stays the same across
    // recompositions until one of them changes.
    val onCard = remember(onCall, parsed) {
        {
            onCall(parsed.isVideo)
        }
    }

    Row(
        modifier = Modifier
            .heightIn(min = 40.dp)
            .testTag("chat-call-card")
            .clickable(onClick = onCard),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circle comes from the clip. The background shape only fills the clipped area.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(statusTint.copy(alpha = 0.14f), RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = badgeLabel,
                modifier = Modifier.size(16.dp),
                tint = statusTint,
            )
        }

        Spacer(Modifier.width(Dimens.itemGap))
        // fill = false lets the column shrink with long text, so the trailing call-back icon keeps
        // its space in the row.
        Column(
            modifier = Modifier.weight(1f, fill = false),
        ) {
            Text(
                text = badgeLabel,
                style = MaterialTheme.typography.bodyMedium,
                color = tint,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            )
            Text(
                text = duration,
                style = MaterialTheme.typography.labelSmall,
                color = statusTint.copy(alpha = 0.9f),
            )
        }

        Spacer(Modifier.width(Dimens.itemGap))
        Icon(
            imageVector = if (parsed.isVideo) Icons.Filled.Videocam else Icons.Filled.Call,
            contentDescription = if (parsed.isVideo) "Video call back" else "Voice call back",
            modifier = Modifier.size(16.dp),
            tint = tint.copy(alpha = 0.7f),
        )
    }
}

@Composable
fun ContactCard(
    message: Message,
    tint: Color,
) {
    val context = LocalContext.current
    val phone = message.contactPhone
    val saveContact = remember(phone, context) {
        {
            // Blank numbers are treated like a missing one, so the click does nothing. The
            // clickable below is disabled in the same cases.
            val number = phone?.takeIf { it.isNotBlank() }
            if (number != null) {
                val intent = Intent(
                    ContactsContract.Intents.Insert.ACTION,
                    ContactsContract.Contacts.CONTENT_URI,
                ).apply {
                    putExtra(ContactsContract.Intents.Insert.PHONE, number)
                    // This flag is needed when the context is not an Activity, or startActivity
                    // throws.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // If no app handles the insert intent, the exception is swallowed and the tap does
                // nothing.
                runCatching { context.startActivity(intent) }
            }
        }
    }

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                enabled = !phone.isNullOrBlank(),
                onClick = saveContact,
            )
            .padding(horizontal = Dimens.cardPadding, vertical = Dimens.cardPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(tint.copy(alpha = 0.12f), RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = Icons.Filled.Person, contentDescription = null, tint = tint)
        }

        Spacer(Modifier.width(Dimens.itemGap))
        Column {
            Text(
                text = message.contactName ?: "Contact",
                style = MaterialTheme.typography.bodyMedium,
                color = tint,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            )
            if (!phone.isNullOrBlank()) {
                Text(
                    text = phone,
                    style = MaterialTheme.typography.labelSmall,
                    color = tint.copy(alpha = 0.7f),
                )
            }
        }
    }
}

@Composable
fun AttachmentCard(
    message: Message,
    tint: Color,
    onRetry: () -> Unit,
) {
    // A non-blank caption or file URL selects the full file tile. Otherwise only the compact
    // status row is drawn, and the function returns early.
    val hasCaption = !message.caption.isNullOrBlank() || !message.mediaUrl.isNullOrBlank()
    if (!hasCaption) {
        val state = message.uploadState(showPendingSpinner = false, allowRetryWhenNotFailed = false)
        showMediaStatus(
            kind = MediaKind.FILE,
            size = message.sizeBytes,
            state = state,
            progress = message.uploadProgress,
            onRetry = onRetry,
            onLoad = null,
            color = tint,
            modifier = Modifier.widthIn(min = 176.dp),
        )
        return
    }

    val state = message.uploadState(showPendingSpinner = true, allowRetryWhenNotFailed = false)
    Box(
        modifier = Modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(tint.copy(alpha = 0.12f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(imageVector = Icons.Filled.InsertDriveFile, contentDescription = null, tint = tint)
            }

            Spacer(Modifier.width(Dimens.itemGap))
            Column {
                Text(
                    text = message.text ?: "Attachment",
                    style = MaterialTheme.typography.bodyMedium,
                    color = tint,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The size line is left out entirely when the size is unknown.
                message.sizeBytes?.let { size ->
                    Text(
                        text = size.formatSize(),
                        style = MaterialTheme.typography.labelSmall,
                        color = tint.copy(alpha = 0.7f),
                    )
                }
            }
        }
        // Upload status drawn over the file tile.
        UploadProgress(state = state, progress = message.uploadProgress, onRetry = onRetry)
    }
}
