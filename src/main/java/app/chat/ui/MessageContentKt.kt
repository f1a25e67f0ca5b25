/*
 * Renders the parts of a chat message in Compose: link preview cards, a shared-location card with
 * a map preview and a dialog, photo and video attachments with upload and load status, polls,
 * reaction chips, reply previews, delivery-status icons and message text. showMessageBubble picks
 * colours and shape from whether the message is the user's own, then hands everything to
 * AttachmentMessageCard. The media composables first derive an UploadState2 through uploadState.
 * They then draw either the image with an UploadProgress overlay or a showMediaStatus card.
 * Per-message UI state lives in remember blocks keyed on the message id or the media model, so it
 * resets when a composable is reused for another message.
 */
@file:JvmMultifileClass
@file:JvmName("MessageContentKt")

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import providers.LinkPreview
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.filled.Link
import app.ui.image.SlabBoilerplate
import app.ui.window.Dimens
import java.net.URI
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import app.solronix.core.model.Message
import icons.AppIcons
import app.ui.components.RemoteImage
import theme.MediaPlaceholderScrim
import java.util.Locale
import app.solronix.core.model.MessageType
import app.time.TimeFormatUtil
import app.ui.compose.renderOverlay
import app.ui.window.LocalStatusColors
import app.ui.window.MessageShapes
import app.ui.window.OverlayColors
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material.icons.filled.Poll
import androidx.compose.material3.RadioButton
import app.ui.window.Dimens as Spacing
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import app.solronix.core.model.MessageStatus
import theme.AppColors
import util.firstUrlOrNull

/**
 * Both the icon and the text use the given colour at 70% alpha, in italic label style.
 */
@Composable
@JvmName("ForwardedLabel")
fun ForwardedLabel(color: Color) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Forward,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color.copy(alpha = 0.7f),
        )
        Spacer(Modifier.width(Dimens.SpaceSmall))
        Text(
            text = "Forwarded",
            style = MaterialTheme.typography.labelSmall,
            color = color.copy(alpha = 0.7f),
            fontStyle = FontStyle.Italic,
        )
    }
    // This Spacer sits outside the Row and is emitted as its sibling, so its gap lands in the
    // caller's layout; it adds height only when that layout stacks children vertically.
    Spacer(Modifier.height(Dimens.SpaceExtraSmall))
}

/**
 * Clickable card for a LinkPreview: an optional cropped image on top, then a header with the site
 * name or domain, then the title and description when they are non-blank. A tap anywhere on the
 * card runs the action built by buildCustomTabOpenAction for the preview's URL.
 */
@Composable
@JvmName("LinkPreviewCard")
fun LinkPreviewCard(
    linkPreview: LinkPreview,
    color: Color,
) {
    val context = LocalContext.current
    // Blank strings become null here, so the title and description blocks below are skipped
    // entirely rather than drawn as empty text with a spacer.
    val title = linkPreview.title?.takeIf { it.isNotBlank() }
    val description = linkPreview.description?.takeIf { it.isNotBlank() }
    val cardShape = RoundedCornerShape(12.dp)
    // The click action is rebuilt only when the context or the preview object changes, so
    // recompositions do not create a new lambda for the clickable modifier.
    val onClick = remember(context, linkPreview) {
        buildCustomTabOpenAction(context, linkPreview.url)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(color.copy(alpha = 0.08f))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is drawn only for a non-blank imageUrl, and only its top corners are rounded
        // so they match the top of the card's rounded outline.
        linkPreview.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
            SlabBoilerplate(
                imageUrl = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(color.copy(alpha = 0.06f)),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier.padding(Dimens.SpaceLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Link,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = color.copy(alpha = 0.7f),
                )
                Spacer(Modifier.width(Dimens.SpaceSmall))
                // Falls back to domainOf when siteName is null or blank, so the header always has
                // text; it is cut to one ellipsized line.
                Text(
                    text = linkPreview.siteName?.takeIf { it.isNotBlank() } ?: domainOf(linkPreview.url),
                    style = MaterialTheme.typography.labelSmall,
                    color = color.copy(alpha = 0.7f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (title != null) {
                Spacer(Modifier.height(Dimens.SpaceExtraSmall))
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium,
                    color = color,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            if (description != null) {
                Spacer(Modifier.height(Dimens.SpaceExtraSmall))
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = color.copy(alpha = 0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

// Host of the URL without a leading "www."; the URL itself if it cannot be parsed.
private fun domainOf(url: String): String {
    return runCatching { (URI(url).host ?: url).removePrefix("www.") }.getOrDefault(url)
}

/**
 * Card for a location message: a 96dp map preview, the place name and coordinates with a copy
 * button, and two actions. One action opens a full-screen ShareLocationDialog and the other calls
 * openLocationInMaps. Every action is disabled when isValidCoordinate rejects the message's
 * coordinates.
 */
@Composable
fun SharedLocationCard(message: Message) {
    val context = LocalContext.current
    val mediaHandler = LocalClipboardManager.current
    val shareId = message.id
    // Keyed on the message id, so the dialog flag starts false again if this composable is reused
    // for another message.
    val showFullScreen = remember(shareId) { mutableStateOf(false) }
    val latitude = message.latitude
    val longitude = message.longitude
    val hasLocation = isValidCoordinate(latitude, longitude)
    val coordinates = if (hasLocation) {
        // Locale.US keeps a dot as the decimal separator under every device locale, so the shown
        // and copied text is the same everywhere; with five decimals, 48.858370 and 2.294481
        // become "48.85837, 2.29448".
        String.format(Locale.US, "%.5f, %.5f", latitude, longitude)
    } else {
        "Coordinates unavailable"
    }
    // The message text is used as the label when it is non-blank.
    val placeName = message.text?.takeIf(String::isNotBlank) ?: "Shared location"
    // The lambda checks hasLocation itself, so it is a no-op when called without a valid location.
    val requestFullScreen = remember(hasLocation, showFullScreen) {
        { if (hasLocation) showFullScreen.value = true }
    }
    // Skips opening the maps app while the full-screen dialog is showing. Because the state object
    // is captured, showFullScreen.value is read at click time, not at composition time.
    val openInMaps = remember(hasLocation, latitude, longitude, context, showFullScreen) {
        {
            if (hasLocation && !showFullScreen.value) {
                openLocationInMaps(context, latitude, longitude)
            }
        }
    }

    // Stack the action buttons when the text is scaled up.
    val snapshotFallback = maxOf(
        LocalDensity.current.fontScale,
        MaterialTheme.typography.bodyMedium.fontSize.value / 14f,
    ) > 1.4f

    // Fixed 224dp width holding the map area, the text row and the button group; the test tag lets
    // UI tests find the card.
    Column(
        modifier = Modifier
            .width(224.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .testTag("chat-location-card"),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .clickable(enabled = hasLocation, onClick = requestFullScreen),
        ) {
            // MapPreview is called only on the hasLocation branch, and the non-null assertions on
            // latitude and longitude run only there.
            if (hasLocation) {
                MapPreview(
                    latitude = latitude!!,
                    longitude = longitude!!,
                    zoom = 16,
                    onFingerprintCaptured = null,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                Text(
                    text = "Location unavailable",
                    modifier = Modifier.padding(12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 2.dp, end = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    placeName,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    coordinates,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Captures the formatted string, which would be "Coordinates unavailable" when there
            // is no valid location; the button is disabled in that case.
            val copyCoordinates = remember(mediaHandler, coordinates) {
                { mediaHandler.setText(AnnotatedString(coordinates)) }
            }
            IconButton(onClick = copyCoordinates, enabled = hasLocation) {
                Icon(Icons.Outlined.ContentCopy, contentDescription = "Copy coordinates")
            }
        }
        // Above a scale of 1.4, for example fontScale 1.5, the two buttons fill the width one
        // under the other; otherwise they share a row at equal weight. A 16sp bodyMedium alone
        // gives 16/14 ≈ 1.14 and does not trigger this layout.
        if (snapshotFallback) {
            Column(modifier = Modifier.fillMaxWidth()) {
                OutlinedButton(onClick = requestFullScreen, modifier = Modifier.fillMaxWidth(), enabled = hasLocation) {
                    Text("View map")
                }
                OutlinedButton(onClick = openInMaps, modifier = Modifier.fillMaxWidth(), enabled = hasLocation) {
                    Text("Open in Maps")
                }
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth()) {
                OutlinedButton(onClick = requestFullScreen, modifier = Modifier.weight(1f), enabled = hasLocation) {
                    Text("View map")
                }
                OutlinedButton(onClick = openInMaps, modifier = Modifier.weight(1f), enabled = hasLocation) {
                    Text("Open in Maps")
                }
            }
        }
    }
    // The dialog is drawn outside the card's Column and only while both the flag and a valid
    // location hold. Dismissing it resets the flag, which lets Open in Maps act again.
    if (showFullScreen.value && hasLocation) {
        val dismissFullScreen = remember(showFullScreen) { { showFullScreen.value = false } }
        ShareLocationDialog(
            label = placeName,
            latitude = latitude!!,
            longitude = longitude!!,
            onDismiss = dismissFullScreen,
        )
    }
}

/**
 * Full-size scrim with a light-grey image icon and "Tap to load"; the whole area is clickable and
 * calls onLoad.
 */
@Composable
fun TapToLoadPlaceholder(onLoad: () -> Unit) {
    val icon = AppIcons.Image
    val color = Color.LightGray
    Box(
        Modifier
            .fillMaxSize()
            .background(MediaPlaceholderScrim, RectangleShape)
            .clickable(onClick = onLoad),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            androidx.compose.material3.Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = color,
            )
            androidx.compose.foundation.layout.Spacer(Modifier.height(4.dp))
            Text("Tap to load", color = color, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * Shows a photo message at 220dp width, with an aspect ratio that starts at 4:3 and is updated
 * from the loaded image. When an image model is available it draws RemoteImage with an
 * UploadProgress overlay; otherwise it draws a showMediaStatus card for the message size and
 * state.
 */
@Composable
@JvmName("MessageMedia")
fun MessageMedia(
    message: Message,
    maxBubbleWidthPx: Color,
    onRetryMedia: () -> Unit,
    onCancelMedia: () -> Unit,
) {
    // rememberLoadableMedia supplies the remote url, the requiresTapToLoad flag and the
    // onTapToLoad action used below.
    val media = rememberLoadableMedia(message.id, message.mediaUrl)
    val goodAspect = rememberLocalMediaUri(message.localMediaPath)
    // A local media URI from rememberLocalMediaUri wins over the remote url; despite its name,
    // ratio holds that chosen image model.
    val ratio = goodAspect ?: media.url
    // Keyed on ratio, so a switch from the local to the remote model resets the shape to 4:3 until
    // the new image reports its own ratio.
    val mediaShape = remember(ratio) {
        // 4:3 until the loaded image reports its own aspect ratio.
        mutableFloatStateOf(1.3333334f)
    }
    // True whenever there is any model to load, local or remote.
    val showPlaceholder = ratio != null

    val localUnavailable = media.requiresTapToLoad

    // Passes whether a model exists as isUploadValid and tap-to-load as isUploadResolutionFailed.
    // With a model, the state is therefore NONE unless the message has no mediaUrl and is still
    // pending or has failed.
    val uploadState = uploadState(message, showPlaceholder, localUnavailable)
    val modifier = Modifier
        .width(220.dp)
        .aspectRatio(mediaShape.floatValue)
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
    // The box is clickable when an image model exists or when loading is waiting for a tap.
    val tappable = showPlaceholder || localUnavailable
    // At click time a pending tap-to-load takes priority; otherwise the tap goes to onCancelMedia.
    val onTap = remember(media, onCancelMedia) {
        { if (media.requiresTapToLoad) media.onTapToLoad() else onCancelMedia() }
    }
    Box(
        modifier = modifier.clickable(enabled = tappable, onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        if (showPlaceholder) {
            // Remembered per state object so RemoteImage gets the same callback across
            // recompositions; each reported ratio writes the state and recomposes the Box with the
            // new aspectRatio.
            val onAspectRatio = remember(mediaShape) {
                { aspect: Float -> mediaShape.floatValue = aspect }
            }
            RemoteImage(
                model = ratio,
                contentDescription = "Photo",
                modifier = Modifier.fillMaxSize(),
                onAspectRatio = onAspectRatio,
                contentScale = ContentScale.Fit,
            )
            UploadProgress(uploadState, message.uploadProgress, onRetryMedia)
        } else {
            // Without a model, the status card fills the box, uses media.onTapToLoad as its load
            // action and takes maxBubbleWidthPx as its tint colour.
            showMediaStatus(
                MediaKind.PHOTO,
                message.sizeBytes,
                uploadState,
                message.uploadProgress,
                onRetryMedia,
                media.onTapToLoad,
                maxBubbleWidthPx,
                Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Status card for an attachment with no preview. It shows an icon and label from kind, a status
 * line derived from state and progress, the formatted size when known, and a thin progress bar
 * while uploading. The card is clickable only for FAILED, which retries, and NOT_DOWNLOADED, which
 * loads.
 */
@Composable
@JvmName("showMediaStatus")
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
            UploadState2.COMPLETED -> null
            UploadState2.UPLOADING -> {
                // Null or 0 progress reads "Preparing…", 1 to 99 shows the number, for example
                // "37%", and 100 or more reads "Finishing…".
                if (progress != null && progress > 0) {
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
            // onLoad may itself be null, in which case a NOT_DOWNLOADED card is not clickable
            // either.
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
        // Null and non-positive sizes are hidden; formatSize turns 2,500,000 into "2.4 MB".
        if (size != null && size > 0) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = formatSize(size),
                color = color.copy(alpha = 0.55f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        if (state == UploadState2.UPLOADING) {
            // Progress is clamped to 0..100 before scaling, so 150 gives a full bar and null or 0
            // gives no bar at all.
            val fraction = (progress ?: 0).coerceIn(0, 100) / 100f
            if (fraction > 0f) {
                Spacer(Modifier.height(Dimens.gap))
                // This LinearProgressIndicator overload takes the progress as a provider lambda;
                // remembering it per fraction avoids creating a new lambda on every recomposition.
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
@JvmName("showMessageMedia")
fun showMessageMedia(message: Message, color: Color, onRetry: () -> Unit, onMediaClick: () -> Unit) {
    // The loader is remembered per local media path and remote url, and supplies url, retryable
    // and requestLoad below.
    val coilRequest = rememberLoadableMedia(message.localMediaPath.orEmpty(), message.mediaUrl)
    // Sources for the thumbnail are tried in order: resolveLocalPath of mediaUrl, then the
    // loader's url, then resolveLocalPath of fallbackUrl. The first non-null one wins.
    val localPath = resolveLocalPath(message.mediaUrl) ?: coilRequest.url
    val localPath2 = localPath ?: resolveLocalPath(message.fallbackUrl)
    val hasLocal = localPath2 != null
    // Having a thumbnail source counts as a valid upload and a retryable loader counts as failed
    // resolution, and uploadState checks them in that order.
    val state = uploadState(message, hasLocal, coilRequest.retryable)
    // When a load can be retried, the tap re-requests it; otherwise the tap opens the media
    // through onMediaClick. The whole box is always clickable.
    val onClick = remember(coilRequest, onMediaClick) {
        {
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
            // The thumbnail is cropped to fill the width, and the play button is centred over it.
            // The button has no click handler of its own, so taps reach the box.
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
            // With no source, the status card uses the loader's requestLoad as its load action.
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
                // The badge is shown only for a positive duration and is pinned to the bottom-end
                // corner. It is formatted by TimeFormatUtil.formatDuration, not by this file's
                // formatDuration.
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
            // The progress overlay appears only over a thumbnail; UploadProgress draws nothing
            // unless the state is UPLOADING or UPLOAD_FAILED.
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
    // Own messages and others' messages take separate bubble and text colours from
    // LocalStatusColors.
    val colors = LocalStatusColors.current
    val bubbleColor = if (isMine) colors.ownBubble else colors.otherBubble
    val textColor = if (isMine) colors.ownText else colors.otherText
    // A deleted message is never interactive, whatever its type; otherwise only image, video and
    // location messages are.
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

    // Arguments reach AttachmentMessageCard by position, so their order must match that function's
    // parameter order. Reordering either side would still compile and would swap values of the
    // same type, such as the Boolean flags or the (Message) callbacks.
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

/**
 * Poll card with a header, the question, one row per option and a vote total at the bottom. Each
 * option row has a radio button, its vote count and a bar showing its share. Tapping a row or its
 * radio button calls onAction with the option's index.
 */
@Composable
@JvmName("PollResults")
fun PollResults(message: Message, color: Color, userId: String, onAction: (Message, Int) -> Unit) {
    val opts = message.pollOptions
    val votes = message.votes()
    // The total counts every entry across all voter sets; sets of sizes 3 and 1 give 4.
    val tot = votes.values.sumOf { it.size }
    // Index of the option the current user voted for, if any
    val mine = message.votes().entries.firstOrNull { userId in it.value }?.key

    Column(
        Modifier.width(260.dp).clip(RoundedCornerShape(14.dp)).background(color.copy(alpha = 0.08f)).padding(Spacing.xl),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Poll, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
            Spacer(Modifier.width(Spacing.md))
            Text("Poll", color = color.copy(alpha = 0.7f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        }
        Spacer(Modifier.height(Spacing.md))

        Text(message.pollQuestion ?: "", color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(Spacing.lg))

        // Option i's voters are looked up by its index in votes, and an option with no entry shows
        // 0.
        opts.forEachIndexed { i, opt ->
            val cnt = votes[i]?.size ?: 0
            // The zero check avoids 0/0, which would give a NaN width; with 3 of 4 votes the bar
            // fills 75% of the track.
            val pct = if (tot == 0) 0f else cnt.toFloat() / tot
            // The option the user chose gets bold text and a stronger bar colour.
            val chosen = mine == i
            Column(
                Modifier.fillMaxWidth().padding(vertical = Spacing.xs).clip(RoundedCornerShape(8.dp)).clickable { onAction(message, i) }.padding(horizontal = Spacing.lg, vertical = Spacing.md)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = chosen, onClick = { onAction(message, i) }, modifier = Modifier.size(22.dp))
                    Spacer(Modifier.width(Spacing.md))
                    Text(opt, modifier = Modifier.weight(1f), color = color, fontWeight = if (chosen) FontWeight.Bold else FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                    Text("$cnt", color = color.copy(alpha = 0.7f), style = MaterialTheme.typography.labelMedium)
                }
                Spacer(Modifier.height(Spacing.sm))
                // Vote bar: track with the filled share of votes on top
                Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(color.copy(alpha = 0.15f))) {
                    Box(Modifier.fillMaxWidth(pct).height(6.dp).clip(RoundedCornerShape(3.dp)).background(color.copy(alpha = if (chosen) 0.9f else 0.65f)))
                }
            }
        }

        Spacer(Modifier.height(Spacing.sm))
        // Reads "1 vote" for exactly one vote and "votes" otherwise, including zero.
        Text("${tot} ${if (tot == 1) "vote" else "votes"}", color = color.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Row of reaction chips, one per emoji key. A chip is tinted with the primary container colours
 * when the current user is among its reactors, and tapping it passes its emoji to onTap.
 */
@Composable
fun ReactionSummary(message: Message, userId: String, onTap: (String) -> Unit) {
    val reactions = message.reactions.filterKeys { !it.startsWith("opt:") } // poll votes show in the poll (votes())
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        reactions.forEach { (emoji, uids) ->
            val me = uids.contains(userId)
            val scheme = MaterialTheme.colorScheme
            Surface(
                modifier = Modifier.clickable { onTap(emoji) },
                shape = CircleShape,
                color = if (me) scheme.primaryContainer else scheme.surfaceVariant,
                contentColor = if (me) scheme.onPrimaryContainer else scheme.onSurfaceVariant,
            ) {
                Row(
                    Modifier.padding(horizontal = Spacing.lg, vertical = Spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(emoji, style = MaterialTheme.typography.labelMedium)
                    // The count appears only when more than one user reacted; a single reaction
                    // shows just the emoji.
                    if (uids.size > 1) {
                        Spacer(Modifier.width(Spacing.sm))
                        Text(
                            uids.size.toString(),
                            color = if (me) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Compact quoted-message preview: a thin accent bar, the sender name ("Reply" when it is null) and
 * up to two lines from previewText, all tinted with accentColor. Tapping anywhere on the row calls
 * onClick.
 */
@Composable
@JvmName("MessageBubble")
fun MessageBubble(
    message: Message,
    accentColor: Color,
    onClick: () -> Unit,
) {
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
            Text(
                text = message.senderName ?: "Reply",
                color = accentColor.copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = previewText(message),
                color = accentColor.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Shows a filled check circle when selected and an empty outlined circle otherwise, each with its
 * own content description.
 */
@Composable
@JvmName("SelectionIcon")
fun SelectionIndicator(selected: Boolean) {
    val icon = if (selected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked
    Icon(
        imageVector = icon,
        contentDescription = if (selected) "Selected" else "Not selected",
        modifier = Modifier.size(22.dp),
        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
    )
}

/**
 * Draws one icon per MessageStatus. PENDING and SCHEDULED share the clock icon and differ only in
 * description; DELIVERED and READ share the double check and differ only in tint. FAILED is the
 * only clickable icon: it calls onClick and is drawn slightly larger.
 */
@Composable
fun StatusOrTextContent(
    status: app.solronix.core.model.MessageStatus,
    onClick: () -> Unit,
) {
    when (status) {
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
        MessageStatus.READ -> Icon(
            imageVector = Icons.Filled.DoneAll,
            contentDescription = "Read",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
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

/**
 * Draws the message text and, below it, a LinkPreviewCard when the text contains a URL and the
 * given preview has content.
 */
@Composable
@JvmName("MessageText")
fun MessageText(
    message: Message,
    textColor: Color,
    linkPreview: LinkPreview?,
    onLinkClick: (String) -> Unit,
) {
    val text = message.text.orEmpty()
    // The URL is recomputed only when the text changes, so the scan does not run on every
    // recomposition.
    val firstUrl = remember(text) { text.firstUrlOrNull() }

    // Called on every composition with the first URL, or null when there is none, together with
    // the current preview and onLinkClick.
    LinkPreviewEffect(firstUrl, linkPreview, onLinkClick)

    Column {
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (firstUrl != null && linkPreview != null && linkPreview.hasContent) {
            Spacer(modifier = Modifier.height(Dimens.spacing))
            LinkPreviewCard(linkPreview, textColor)
        }
    }
}

/**
 * Scrim overlay for media: a spinner with status text while uploading, or a tappable "Failed — tap
 * to retry" label after a failed upload.
 */
@Composable
fun UploadProgress(
    state: UploadState2,
    progress: Int?,
    onRetry: () -> Unit,
) {
    // Every other state, including NONE, GATED and RESOLVING, renders nothing.
    if (state != UploadState2.UPLOADING && state != UploadState2.UPLOAD_FAILED) return

    val isFailed = state == UploadState2.UPLOAD_FAILED

    val text = when {
        isFailed -> "Failed — tap to retry"
        // Null or non-positive progress shows "Preparing…", 100 or more shows "Finishing…", and
        // anything between shows the percentage, for example "42%".
        progress == null || progress <= 0 -> "Preparing…"
        progress >= 100 -> "Finishing…"
        else -> "${progress}%"
    }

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
 * Uses binary units. Under 1024 bytes it shows the raw count, for example "512 B". Under 1 MiB it
 * shows whole kilobytes by integer division, so 1536 gives "1 KB". Otherwise it shows megabytes to
 * one decimal, so 1572864 gives "1.5 MB", with the decimal separator taken from the default
 * locale.
 */
fun formatSize(bytes: Long): String {
    return when {
        bytes < 1024L -> "$bytes B"
        bytes < 1024L * 1024L -> "${bytes / 1024L} KB"
        else -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
    }
}

/**
 * Negative durations clamp to zero and leftover milliseconds are truncated: 65000 gives "1m 5s"
 * and 999 gives "0s". Minutes are not rolled into hours, so 3,600,000 gives "60m 0s".
 */
fun formatDuration(durationMs: Long): String {
    val totalSeconds = (durationMs / 1000L).coerceAtLeast(0L)
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    return if (minutes > 0L) "${minutes}m ${seconds}s" else "${seconds}s"
}

/**
 * Maps a message to an UploadState2 by checking the rules in order; the first match wins.
 */
fun uploadState(
    message: Message,
    isUploadValid: Boolean,
    isUploadResolutionFailed: Boolean,
): UploadState2 {
    return when {
        // Checked before isUploadValid, so a message with no mediaUrl reports UPLOAD_FAILED when
        // its status is FAILED and UPLOADING when it is PENDING, even when a local preview exists.
        message.mediaUrl == null && message.status == MessageStatus.FAILED ->
            UploadState2.UPLOAD_FAILED

        message.mediaUrl == null && message.status == MessageStatus.PENDING ->
            UploadState2.UPLOADING

        // Otherwise a valid source gives NONE; without one, a failed resolution gives GATED and
        // anything else gives RESOLVING.
        isUploadValid -> UploadState2.NONE

        isUploadResolutionFailed -> UploadState2.GATED

        else -> UploadState2.RESOLVING
    }
}

/** ActionHandler kind 0's pane: a video message's media as its bubble shows it. */
@Composable
internal fun VideoPane(message: Message) = showMessageMedia(message, androidx.compose.material3.LocalContentColor.current, {}, {})
