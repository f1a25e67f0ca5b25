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

fun Message.toPreviewText(): String {
    val question = pollQuestion
    // A poll with a blank question or no options is not treated as a poll and falls through to the
    // type label.
    if (question != null && !question.isBlank() && pollOptions.isNotEmpty()) {
        return "\ud83d\udcca Poll: $question"
    }
    // This check comes before the ordinal lookup because a live location is still of type
    // LOCATION.
    if (type == MessageType.LOCATION && liveLocation != null) {
        return "\ud83d\udccd Live location"
    }
    // Ordinals follow the declaration order of MessageType.
    return when (type.ordinal) {
        // A text message with null text previews as an empty string.
        0 -> text ?: ""
        1 -> "\ud83d\udcf7 Photo"
        2 -> "\ud83c\udfa5 Video"
        3 -> "\ud83c\udfa4 Voice message"
        // An attachment shows its caption text when present and the generic label only when the
        // text is null.
        4 -> text ?: "\ud83d\udcce Attachment"
        5 -> "\ud83d\udccd Location"
        6 -> "\ud83d\udc64 " + (contactName ?: "Contact")
        // A type whose ordinal is 8 or higher reaches the else branch and throws.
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
    if (url != null && !url.isBlank() && url.startsWith("http")) {
        val autoLoad = isMediaAutoLoadEnabled()
        // The tap is saved per key, so a message stays loaded across recomposition and state
        // restoration.
        val loadRequested = rememberSaveable(key) { mutableStateOf(false) }
        val allowLoad = autoLoad || loadRequested.value
        val resolvedUrl = rememberResolvedMediaUrl(url, allowLoad)
        // This is true only while neither auto-load nor a tap has allowed loading. "https" also
        // matches the prefix check.
        val requiresTapToLoad = !url.isBlank() && url.startsWith("http") && !allowLoad
        return LoadableMedia(resolvedUrl, requiresTapToLoad, { loadRequested.value = true })
    }
    // A blank URL is reported as null, so callers only need to check for null.
    val plainUrl = if (url == null || url.isBlank()) null else url
    return LoadableMedia(plainUrl, false, {})
}

fun isValidCoordinate(latitude: Double?, longitude: Double?): Boolean {
    if (latitude == null || longitude == null) {
        return false
    }
    if (!latitude.isFinite() || !longitude.isFinite()) {
        return false
    }
    // The bounds are inclusive, so (90.0, -180.0) is accepted.
    return latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0
}

@Composable
fun VoiceMessagePlayer(message: Message, tint: Color) {
    val player = remember { VoicePlaybackState() }
    DisposableEffect(Unit) {
        // Each bubble owns its player and releases it when the bubble leaves composition.
        onDispose { player.release() }
    }
    val media = rememberLoadableMedia(message.id, message.mediaUrl)
    // A local file takes priority over the remote URL.
    val source = rememberLocalMediaUri(message.localMediaPath) ?: media.url
    val isSourceMissing = source == null || source.isBlank()
    // The shared player only reports state for the source it is currently holding.
    val isCurrent = player.currentSource.value != null && player.currentSource.value == source
    // Until the player reports a length, the stored message duration is used. When that is null
    // too, 0 is used, which disables seeking and shows the text label.
    val duration = if (isCurrent && player.duration() > 0L) player.duration() else message.durationMs ?: 0L
    val position = if (isCurrent) player.positionMs.value else 0L
    val hasError = isCurrent && player.hasError.value

    Column(
        modifier = Modifier
            .width(220.dp)
            .clip(RoundedCornerShape(12.dp))
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tap-to-load is checked first, ahead of the missing-source spinner.
            if (media.requiresTapToLoad) {
                IconButton(onClick = media.onTapToLoad, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Filled.Download, contentDescription = "Tap to load voice message", tint = tint)
                }
            } else if (isSourceMissing) {
                Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = tint, strokeWidth = 2.dp)
                }
            } else if (hasError) {
                // Retry restarts playback with play rather than toggling it.
                IconButton(onClick = { player.play(source) }, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
            } else if (isCurrent && player.isLoading.value) {
                Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = tint, strokeWidth = 2.dp)
                }
            } else {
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
                    // For example, 15000 ms of 60000 ms gives 0.25. Clamping keeps a position past
                    // the end at 1.
                    progress = (position.toFloat() / duration).coerceIn(0f, 1f)
                }
                // Seeking is only offered for the source the player currently holds.
                val seekEnabled = !isSourceMissing && isCurrent && duration > 0L
                // The slider fraction is scaled back to milliseconds, so 0.5 of 60000 seeks to
                // 30000.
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
                    if (!isSourceMissing) {
                        val speed = player.speed.value
                        val wholeSpeed = speed.toInt()
                        // A whole speed drops the decimal, so 2.0 shows "2x" while 1.5 shows
                        // "1.5x".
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
