/*
 * Renders chat message bodies and footers in Jetpack Compose, and derives a one-line text preview
 * for each message. MessageContent checks for a poll first, then for a live location, then
 * switches on the message type. It hands off to the voice player, call, contact, attachment and
 * photo-grid composables here, or to renderers defined elsewhere. Remote media is gated:
 * rememberLoadableMedia and PhotoGrid keep a saveable per-message "load requested" flag and only
 * resolve http URLs once auto-loading is on or the user taps. JvmMultifileClass with this JvmName
 * merges these top-level functions into the shared MessageContentKt facade class.
 */
@file:JvmMultifileClass
@file:JvmName("MessageContentKt")

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.time.formatDuration
import app.ui.window.Dimens
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.InsertDriveFile
import android.content.Intent
import android.provider.ContactsContract
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.solronix.core.model.MessageStatus
import coil.compose.AsyncImage
import providers.LinkPreview
import theme.AppColors
import app.time.TimeFormatUtil
import java.util.Date

/**
 * The poll and live-location checks run before the type switch, so a message of any type that
 * carries a poll previews as a poll. For example, a message with the question "Lunch?" and two
 * options yields the poll label followed by "Lunch?". Each other ordinal maps to a fixed label.
 * Branches that read text fall back when it is null, so a null-text message at ordinal 0 previews
 * as an empty string.
 */
fun Message.toPreviewText(): String {
    val question = pollQuestion
    if (question != null && !question.isBlank() && pollOptions.isNotEmpty()) {
        return "\ud83d\udcca Poll: $question"
    }
    // A plain location without live data falls through to its ordinal label.
    if (type == MessageType.LOCATION && liveLocation != null) {
        return "\ud83d\udccd Live location"
    }
    // Ordinals follow the declaration order of MessageType.
    return when (type.ordinal) {
        0 -> text ?: ""
        1 -> "\ud83d\udcf7 Photo"
        2 -> "\ud83c\udfa5 Video"
        3 -> "\ud83c\udfa4 Voice message"
        4 -> text ?: "\ud83d\udcce Attachment"
        5 -> "\ud83d\udccd Location"
        // The contact name is appended after the prefix, falling back to "Contact" when null.
        6 -> "\ud83d\udc64 " + (contactName ?: "Contact")
        7 -> text ?: "Call"
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Remote (http) media is only resolved once auto-loading is enabled or the user has
 * tapped to load it; other URLs are passed through unchanged.
 */
@Composable
fun rememberLoadableMedia(key: String, url: String?): LoadableMedia {
    // Null, blank or non-http URLs skip the gate entirely and go to the pass-through branch below.
    if (url != null && !url.isBlank() && url.startsWith("http")) {
        val autoLoad = isMediaAutoLoadEnabled()
        // rememberSaveable keyed by key keeps the tap across configuration changes and starts a
        // fresh false flag when the key changes, so each message id remembers its own request.
        val loadRequested = rememberSaveable(key) { mutableStateOf(false) }
        val allowLoad = autoLoad || loadRequested.value
        // allowLoad is handed to the resolver, and whatever it returns becomes LoadableMedia.url.
        val resolvedUrl = rememberResolvedMediaUrl(url, allowLoad)
        val requiresTapToLoad = !url.isBlank() && url.startsWith("http") && !allowLoad
        // The callback only flips the saved flag. The recomposition that follows sees allowLoad as
        // true, so requiresTapToLoad becomes false.
        return LoadableMedia(resolvedUrl, requiresTapToLoad, { loadRequested.value = true })
    }
    // A blank URL is normalised to null so callers only test for one empty case.
    val plainUrl = if (url == null || url.isBlank()) null else url
    return LoadableMedia(plainUrl, false, {})
}

/**
 * Bounds are inclusive. For example, (90.0, 180.0) passes, (91.0, 0.0) fails, and NaN or infinite
 * values fail through the isFinite check before any range comparison.
 */
fun isValidCoordinate(latitude: Double?, longitude: Double?): Boolean {
    if (latitude == null || longitude == null) {
        return false
    }
    if (!latitude.isFinite() || !longitude.isFinite()) {
        return false
    }
    return latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0
}

@Composable
fun VoiceMessagePlayer(message: Message, tint: Color) {
    // remember keeps one playback state per bubble across recompositions. DisposableEffect(Unit)
    // registers once and releases the player when the bubble leaves composition, for example when
    // it scrolls out of a lazy list.
    val player = remember { VoicePlaybackState() }
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    val media = rememberLoadableMedia(message.id, message.mediaUrl)
    // A local file takes precedence; the remote URL is used only when the local URI is null.
    val source = rememberLocalMediaUri(message.localMediaPath) ?: media.url
    val isSourceMissing = source == null || source.isBlank()
    // The shared player only reports state for the source it is currently holding.
    val isCurrent = player.currentSource.value != null && player.currentSource.value == source
    // Before playback isCurrent is false, so a message with durationMs 42000 shows 42000 ms at
    // position 0. Once this source is loaded, the player's own duration replaces the stored one if
    // it is positive.
    val duration = if (isCurrent && player.duration() > 0L) player.duration() else message.durationMs ?: 0L
    val position = if (isCurrent) player.positionMs.value else 0L
    val hasError = isCurrent && player.hasError.value

    Column(
        modifier = Modifier
            .width(220.dp)
            .clip(RoundedCornerShape(12.dp))
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)
    ) {
        // The first matching case wins: tap-to-load, then missing source, then error, then
        // loading, then play/pause. A gated message therefore shows the download button even while
        // its source is still missing.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (media.requiresTapToLoad) {
                IconButton(onClick = media.onTapToLoad, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Filled.Download, contentDescription = "Tap to load voice message", tint = tint)
                }
            } else if (isSourceMissing) {
                Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = tint, strokeWidth = 2.dp)
                }
            } else if (hasError) {
                // Retry calls play rather than toggle, so it restarts the source instead of
                // possibly pausing it.
                IconButton(onClick = { player.play(source) }, modifier = Modifier.size(40.dp)) {
                    retryAudioIcon()()
                }
            } else if (isCurrent && player.isLoading.value) {
                Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = tint, strokeWidth = 2.dp)
                }
            } else {
                // The same toggle both starts and pauses; the icon and its description follow
                // isPlaying only for the current source.
                IconButton(onClick = { player.toggle(source) }, modifier = Modifier.size(40.dp)) {
                    Icon(
                        if (isCurrent && player.isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = if (isCurrent && player.isPlaying.value) "Pause audio" else "Play audio",
                        tint = tint
                    )
                }
            }
            Spacer(modifier = Modifier.width(Dimens.spacingMedium))
            Column(modifier = Modifier.weight(1f)) {
                var progress = 0f
                if (duration > 0L) {
                    // For example, position 15000 of duration 60000 gives 0.25. coerceIn clamps a
                    // position that runs past the duration to 1.
                    progress = (position.toFloat() / duration).coerceIn(0f, 1f)
                }
                // Seeking needs this bubble's source to be the one the player holds and a known
                // duration; otherwise the slider is disabled.
                val seekEnabled = !isSourceMissing && isCurrent && duration > 0L
                Slider(
                    value = progress,
                    onValueChange = { fraction -> player.seekTo((fraction * duration).toLong()) },
                    modifier = Modifier.height(28.dp),
                    enabled = seekEnabled
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        formatDuration(position),
                        color = tint.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The speed chip only appears once there is a source to play.
                    if (!isSourceMissing) {
                        val speed = player.speed.value
                        val wholeSpeed = speed.toInt()
                        // Whole speeds drop the decimal: 1.0f shows "1x", while 1.5f shows "1.5x".
                        val speedLabel = if (speed == wholeSpeed.toFloat()) "${wholeSpeed}x" else "${speed}x"
                        Text(
                            speedLabel,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(tint.copy(alpha = 0.14f))
                                .clickable { player.cycleSpeed() }
                                .padding(horizontal = Dimens.spacingSmall, vertical = 2.dp)
                                .testTag("voice-speed-toggle"),
                            color = tint,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                    }
                    // Without a known duration the right-hand label falls back to the generic
                    // "Voice message".
                    Text(
                        if (duration > 0L) formatDuration(duration) else "Voice message",
                        color = tint.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

@Composable
@JvmName("CallCard")
fun CallCard(
    message: Message,
    tint: Color,
    isMe: Boolean,
    onCall: (Boolean) -> Unit,
) {
    // The event text is re-parsed only when message.text changes. Keywords are tested in a fixed
    // order and the first match wins, so text containing both "declined" and "missed" becomes
    // DECLINED. Any occurrence of "video" marks a video call, and text with no keyword counts as
    // ANSWERED.
    val parsed = remember(message.text) {
        val raw = message.text.orEmpty()
        val lower = raw.lowercase(Locale.US)
        val isVideo = lower.contains("video")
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
        // For example, "Video call • 3:45" gives durationText "3:45", isVideo true and ANSWERED.
        // Text without a bullet gives "", which becomes null.
        ParsedCallEvent(status = status, isVideo = isVideo, durationText = duration)
    }
    val badgeLabel = if (parsed.isVideo) "Video call" else "Voice call"
    val icon = when (parsed.status) {
        // For answered calls the arrow direction depends on whether the current user sent the
        // event.
        CallStatus2.ANSWERED -> if (isMe) Icons.AutoMirrored.Filled.CallMade else Icons.AutoMirrored.Filled.CallReceived
        CallStatus2.MISSED -> Icons.Filled.CallEnd
        CallStatus2.DECLINED -> Icons.Filled.CallEnd
        CallStatus2.FAILED -> Icons.AutoMirrored.Filled.CallMade
        CallStatus2.CANCELLED -> Icons.Filled.CallEnd
        CallStatus2.BUSY -> if (isMe) Icons.AutoMirrored.Filled.CallMade else Icons.Filled.Call
    }
    // Only answered calls keep the bubble tint; every other status is drawn in the theme's error
    // colour.
    val statusTint = if (parsed.status == CallStatus2.ANSWERED) tint else MaterialTheme.colorScheme.error
    // The subtitle prefers the parsed duration. Without one, an outgoing missed call reads "No
    // answer", and everything else shows the status label.
    val duration = parsed.durationText ?: if (isMe && parsed.status == CallStatus2.MISSED) {
        "No answer"
    } else {
        parsed.status.label
    }
    // remember keeps the same click lambda until onCall or the parsed event changes. The lambda
    // passes isVideo to onCall.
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
        // The circle clip comes before the background, so the RectangleShape background is drawn
        // inside the circle.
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
        // The trailing icon shows which kind of call tapping the card starts.
        Icon(
            imageVector = if (parsed.isVideo) Icons.Filled.Videocam else Icons.Filled.Call,
            contentDescription = if (parsed.isVideo) "Video call back" else "Voice call back",
            modifier = Modifier.size(16.dp),
            tint = tint.copy(alpha = 0.7f),
        )
    }
}

@Composable
@JvmName("ContactCard")
fun ContactCard(
    message: Message,
    tint: Color,
) {
    val context = LocalContext.current
    val phone = message.contactPhone
    // The save action is remembered per phone and context, so the clickable below receives a
    // stable lambda.
    val saveContact = remember(phone, context) {
        {
            // A null or blank phone makes the action a no-op, matching the disabled clickable.
            val number = phone?.takeIf { it.isNotBlank() }
            if (number != null) {
                val intent = Intent(
                    ContactsContract.Intents.Insert.ACTION,
                    ContactsContract.Contacts.CONTENT_URI,
                ).apply {
                    putExtra(ContactsContract.Intents.Insert.PHONE, number)
                    // FLAG_ACTIVITY_NEW_TASK lets the insert screen start even when the context is
                    // not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // runCatching swallows start failures, such as no app handling the insert intent,
                // so the tap does nothing instead of crashing.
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
            // The phone line is omitted when the number is missing.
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
@JvmName("AttachmentCard")
fun AttachmentCard(
    message: Message,
    tint: Color,
    onRetry: () -> Unit,
) {
    // The check is true when either the caption or the media URL is non-blank. When both are
    // blank, the compact status layout is used and the function returns early.
    val hasCaption = !message.caption.isNullOrBlank() || !message.mediaUrl.isNullOrBlank()
    if (!hasCaption) {
        // This layout has no load action and asks for no pending spinner.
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

    // The full card does request the pending spinner, drawn by UploadProgress over the file tile.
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
                // The size line appears only when the byte count is known.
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

/** Renders the body of one message according to its type, dispatching to the per-type composables. */
@Composable
@JvmName("MessageContent")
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
        // Polls are checked before the type, so a poll on any message type renders as a poll. Each
        // early return skips the type switch below.
        PollResults(message, text, pollText, onVote)
        return
    }
    // A location message that carries live-location data.
    if (message.type == MessageType.LOCATION && message.liveExpiresAt != null) {
        // Live location is chosen by liveExpiresAt being non-null; other location messages reach
        // SharedLocationCard.
        liveLocationContent(message, text, onEdit)
        return
    }
    when (message.type) {
        MessageType.TEXT -> MessageText(message, text, preview, onToggleTranslation)

        MessageType.IMAGE -> {
            // A view-once photo shows only its caption; tapping opens it.
            if (message.isViewOnce) {
                // Without a caption, the fixed "View-once photo" label is shown. The view-once
                // check comes first, so a view-once message never shows its grid or media.
                Text(
                    text = message.caption ?: "View-once photo",
                    modifier = Modifier.padding(24.dp).clickable { onOpen(message) },
                    color = text,
                )
            } else if (message.type == MessageType.IMAGE && message.mediaUrls.size > 1) {
                // More than one URL selects the grid; a single URL, or none, goes to MessageMedia.
                PhotoGrid(message, onRetry, { onOpen(message) })
            } else {
                MessageMedia(message, text, onRetry, { onOpen(message) })
            }
        }

        MessageType.VIDEO -> showMessageMedia(message, text, onRetry, { onOpen(message) })

        MessageType.AUDIO -> VoiceMessageBubble(message, text)

        MessageType.FILE -> AttachmentCard(message, text, onRetry)

        MessageType.LOCATION -> SharedLocationCard(message)

        MessageType.CONTACT -> ContactCard(message, text)

        // isMine becomes CallCard's isMe, which picks the direction icons and the "No answer"
        // subtitle.
        MessageType.CALL_EVENT -> CallCard(message, text, isMine, onCallAction)
    }
}

/** Footer row with the edited and scheduled labels, the send time and, for own messages, the delivery status. */
@Composable
@JvmName("MessageFooter")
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
        // The edited label is hidden for deleted messages even when editedAt is set.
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
        // Scheduled messages get their label before the time, keeping the order edited, scheduled,
        // time, status.
        if (status == MessageStatus.SCHEDULED) {
            Text(
                text = "Scheduled",
                color = text.copy(alpha = 0.78f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.width(Dimens.compactSpacing))
        }
        // Date(long) treats createdAt as milliseconds since the epoch; the shared formatter turns
        // it into the displayed time.
        val time = TimeFormatUtil.timeFormat.get()!!.format(Date(message.createdAt))
        Text(
            text = time,
            color = text.copy(alpha = 0.78f),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
        // The delivery status is shown only on the user's own messages.
        if (isMine) {
            Spacer(Modifier.width(Dimens.compactSpacing))
            StatusLabel(status, onNavigateForward)
        }
    }
}

/** A photo grouped with others keeps its grid shell — see [MessageMedia] for the single-photo shape. */
@Composable
fun PhotoGrid(message: Message, onRetry: () -> Unit, onOpen: () -> Unit) {
    val photos = message.mediaUrls
    // The reveal flag is saved per message id, so a tap survives configuration changes and stays
    // with its message.
    val autoLoad = autoLoadImages()
    val revealed = rememberSaveable(message.id) { mutableStateOf(false) }
    val loadImages = autoLoad || revealed.value
    // At most four thumbnails are shown; a null entry has no image to show yet.
    val thumbnails = photos.map { resolveImageUrl(it, loadImages) }.take(4)
    // Remote photos that are not loaded yet wait for a tap.
    val needsTapToLoad = !loadImages && photos.any { it.startsWith("http") }
    // The upload state considers whether any thumbnail resolved and whether the grid is gated; a
    // GATED result adds the placeholder below.
    val state = uploadState(message, thumbnails.any { it != null }, needsTapToLoad)
    Box(
        modifier = Modifier
            .width(220.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // On a gated grid the first tap reveals the images, and only later taps open the
                // message.
                if (needsTapToLoad) revealed.value = true else onOpen()
            },
    ) {
        Column(
            modifier = Modifier.width(220.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // chunked(2) lays out at most two rows of two. For example, three photos give rows [0,
            // 1] and [2], and each cell's overall index is rowIndex * 2 + index.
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
                            // A null thumbnail shows a spinner only when the grid is not gated;
                            // gated cells stay empty beneath the placeholder.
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
                            // For example, seven photos put "+3" over the fourth cell.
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
                    // A lone cell in the last row is padded with an empty square, so rows stay 109
                    // + 2 + 109 = 220 dp wide, matching the column.
                    if (row.size == 1) {
                        Spacer(Modifier.size(109.dp, 109.dp))
                    }
                }
            }
        }
        // The upload indicator is drawn over the whole grid, and the tap-to-load placeholder is
        // drawn above it when gated.
        UploadProgress(state, message.uploadProgress, onRetry)
        if (state == UploadState2.GATED) {
            TapToLoadPlaceholder { revealed.value = true }
        }
    }
}

// In this file so that its facade is the MessageContentKt that StatusOrTextContent.java calls.
@Composable
fun StatusLabel(status: MessageStatus, onClick: () -> Unit) = StatusOrTextContent(status, onClick)
