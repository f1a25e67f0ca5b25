package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import icons.AppIcons
import app.ui.components.RemoteImage
import theme.MediaPlaceholderScrim
import java.util.Locale

@Composable
fun SharedLocationCard(message: Message) {
    val context = LocalContext.current
    val mediaHandler = LocalClipboardManager.current
    val shareId = message.id
    // Keyed on the message id, so a recycled card for another message starts with the dialog
    // closed.
    val showFullScreen = remember(shareId) { mutableStateOf(false) }
    val latitude = message.latitude
    val longitude = message.longitude
    val hasLocation = isValidCoordinate(latitude, longitude)
    // Locale.US keeps a dot as the decimal separator on every device; five decimals turn
    // 48.8583701 into "48.85837".
    val coordinates = if (hasLocation) {
        String.format(Locale.US, "%.5f, %.5f", latitude, longitude)
    } else {
        "Coordinates unavailable"
    }
    // A null or blank name falls back to the generic label.
    val placeName = message.text?.takeIf(String::isNotBlank) ?: "Shared location"
    val requestFullScreen = remember(hasLocation, showFullScreen) {
        { if (hasLocation) showFullScreen.value = true }
    }
    // The dialog flag is read when the button is pressed, not when the lambda is built, so this
    // does nothing while the full-screen map is open.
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
            // The non-null assertions below rely on isValidLatLng returning true only when both
            // values are present.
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
            val copyCoordinates = remember(mediaHandler, coordinates) {
                { mediaHandler.setText(AnnotatedString(coordinates)) }
            }
            // The button is disabled without a location, so the "Coordinates unavailable" text is
            // never copied.
            IconButton(onClick = copyCoordinates, enabled = hasLocation) {
                Icon(Icons.Outlined.ContentCopy, contentDescription = "Copy coordinates")
            }
        }
        // A theme body size above 14sp can also trigger stacking: 20sp gives 20 / 14 ≈ 1.43, which
        // is over 1.4 even at font scale 1.0.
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
    // Both conditions must hold, so the non-null assertions here only run with a valid location.
    if (showFullScreen.value && hasLocation) {
        // Clearing the flag closes the dialog on the next recomposition.
        val dismissFullScreen = remember(showFullScreen) { { showFullScreen.value = false } }
        MapFullScreenDialog(
            title = placeName,
            latitude = latitude!!,
            longitude = longitude!!,
            onDismiss = dismissFullScreen,
        )
    }
}

/**
 * The whole placeholder area is the tap target for loading, not just the icon and label.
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

@Composable
fun MessageMedia(
    message: Message,
    maxBubbleWidthPx: Color,
    onRetryMedia: () -> Unit,
    onCancelMedia: () -> Unit,
) {
    val media = rememberLoadableMedia(message.id, message.mediaUrl)
    val goodAspect = rememberLocalMediaUri(message.localMediaPath)
    // A local URI takes precedence over media.a.
    val ratio = goodAspect ?: media.url
    // Keyed on the model, so switching between the local and remote source falls back to 4:3 until
    // the new image reports its size.
    val mediaShape = remember(ratio) {
        // 4:3 until the loaded image reports its own aspect ratio.
        mutableFloatStateOf(1.3333334f)
    }
    // True whenever a local or remote model exists; only then is the image drawn.
    val showPlaceholder = ratio != null

    val localUnavailable = media.requiresTapToLoad

    val uploadState = uploadState(message, showPlaceholder, localUnavailable)
    // The width is fixed and the height follows the ratio: at 4:3 the box is 220 / 1.3333 ≈ 165dp
    // tall.
    val modifier = Modifier
        .width(220.dp)
        .aspectRatio(mediaShape.floatValue)
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
    val tappable = showPlaceholder || localUnavailable
    // media.b is read at tap time. When it is true this calls media.c, otherwise onCancelMedia.
    val onTap = remember(media, onCancelMedia) {
        { if (media.requiresTapToLoad) media.onTapToLoad() else onCancelMedia() }
    }
    Box(
        modifier = modifier.clickable(enabled = tappable, onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        if (showPlaceholder) {
            // Writing the reported ratio resizes the box through the aspectRatio modifier above.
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
