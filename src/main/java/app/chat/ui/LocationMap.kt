/*
 * Draws a small map preview from up to nine 256dp web map tiles around a latitude and longitude,
 * with a pin at the center, a loading-status label and an attribution line. LocationMap turns the
 * coordinates into fractional Web Mercator tile coordinates. It then offsets each tile so that
 * point lands at the middle of the box, and when a tap callback is given it inverts the same math
 * to turn a tapped pixel back into coordinates. ShareLocationDialog hosts a map that ignores taps,
 * adds zoom buttons, and LocationCard shows a label with formatted coordinates.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

/**
 * A small static "map" rendered as a 3x3 grid of slippy map tiles centered on the given
 * coordinates, with a pin marking the center.
 */
@Composable
fun LocationMap(
    latitude: Double,
    longitude: Double,
    zoom: Int,
    onTap: ((lat: Double, lon: Double) -> Unit)?,
    modifier: Modifier = Modifier.height(205.dp)
) {
    // BoxWithConstraints provides maxWidth and maxHeight, which both center the tiles and convert
    // tap positions, so the tile layout follows whatever size the caller's modifier gives.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFE4EBE6))
    ) {
        // Keyed on the view parameters, so the label goes back to the loading text whenever the
        // location or zoom changes.
        val status = remember(latitude, longitude, zoom) { mutableStateOf("Loading map…") }
        // Web Mercator tile coordinates of the center point.
        val n = 2.0.pow(zoom)
        // Clamping to ±85.0511 keeps tan and 1/cos finite and keeps the result within 0..n; for
        // example, latitude 0 gives ln(0 + 1) = 0, so yCenter = n / 2.
        val yCenter = (
            1 -
                ln(
                    tan(Math.toRadians(latitude.coerceIn(-85.0511, 85.0511))) +
                        1 /
                        cos(Math.toRadians(latitude.coerceIn(-85.0511, 85.0511)))
                ) /
                PI
            ) / 2 * n
        // Example at zoom 1 with latitude 0 and longitude 0: n = 2, so xCenter = 1.0 and yCenter =
        // 1.0, giving cx = cy = 1 and a 3x3 block of tiles around tile (1, 1).
        val xCenter = (longitude + 180.0) / 360.0 * n
        val cx = floor(xCenter).toInt()
        val cy = floor(yCenter).toInt()
        // Number of tiles per axis; the dialog keeps zoom at 30 or below, so this shift stays a
        // positive Int.
        val maxIndex = 1 shl zoom
        val density = LocalDensity.current
        val widthPx = with(density) { maxWidth.toPx() }
        val heightPx = with(density) { maxHeight.toPx() }
        // The same 256dp tile size in pixels, needed because tap offsets arrive in pixels while
        // the layout is in dp.
        val tilePx = with(density) { 256.dp.toPx() }
        val rangeY = -1..1
        val rangeX = -1..1
        for (y in rangeY) {
            for (x in rangeX) {
                val occupiedX = cx + x
                val occupiedY = cy + y
                // Rows above the top or below the bottom of the world are skipped, so at zoom 1
                // with cy = 1 the row at y = 2 is not drawn and only six tiles appear.
                if (occupiedY in 0 until maxIndex) {
                    // Kotlin's % keeps the sign of the dividend, so adding maxIndex first wraps
                    // columns around the antimeridian; with maxIndex 4, column -1 becomes 3 and
                    // column 4 becomes 0.
                    val wrappedX = (occupiedX % maxIndex + maxIndex) % maxIndex
                    // ArcGIS World Street Map: Mercator tile grid.
                    val url = System.getProperty("map.tiles.url", "https://server.arcgisonline.com/ArcGIS/rest/services/World_Street_Map/MapServer/tile") + "/$zoom/$occupiedY/$wrappedX"
                    // The offset places the tile's top-left corner, and it uses the unwrapped
                    // occupiedX, so wrapped tiles still sit beside their neighbors. For example,
                    // with xCenter 10.25 tile 10 starts 64dp left of center, putting the
                    // fractional point exactly at the middle. The handler is remembered per tile
                    // position and status state, so each tile keeps one instance across
                    // recompositions.
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .offset(
                                maxWidth / 2 + ((occupiedX - xCenter) * 256).toFloat().dp,
                                ((occupiedY - yCenter) * 256).toFloat().dp + maxHeight / 2
                            )
                            .size(256.dp),
                        // The center tile's state is the label: hidden once loaded, "unavailable" on failure.
                        onState = remember(x, y, status) { MapPreviewStateHandler(x, y, status) },
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // The gesture detector restarts when any key changes; xCenter and yCenter derive from
        // latitude, longitude and zoom, so those keys cover them.
        val tapModifier = if (onTap != null) {
            Modifier.pointerInput(latitude, longitude, zoom, widthPx, heightPx, tilePx) {
                detectTapGestures { offset ->
                    // Convert the tapped pixel back to tile coordinates, then to lat/lon.
                    val tileX = xCenter + (offset.x - widthPx / 2) / tilePx
                    val tileY = yCenter + (offset.y - heightPx / 2) / tilePx
                    val scale = 2.0.pow(zoom)
                    val lon = tileX / scale * 360.0 - 180.0
                    // Inverse of the yCenter formula: tileY = scale / 2 maps to sinh(0) = 0, which
                    // is latitude 0.
                    val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * tileY / scale))))
                    onTap(lat, lon)
                }
            }
        } else {
            Modifier
        }
        // Declared after the tiles so this full-size layer sits on top of them and receives the
        // taps; the pin and labels that follow draw above it.
        Box(Modifier.fillMaxSize().then(tapModifier))
        // Shifting up by half of the 34dp size puts the icon's bottom edge on the center point.
        Icon(
            imageVector = Icons.Filled.Place,
            contentDescription = "Selected location pin",
            modifier = Modifier
                .align(Alignment.Center)
                .offset(0.dp, (-17).dp)
                .size(34.dp),
            tint = Color(0xFFE53935)
        )
        // An empty status hides the label entirely, which leaves only the pin and the attribution
        // over the tiles.
        if (status.value.length > 0) {
            Text(
                text = status.value,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.95f))
                    .padding(6.dp, 2.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Text(
            text = "© Esri · World Street Map",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .background(Color.White.copy(alpha = 0.65f))
                .padding(5.dp, 2.dp),
            color = Color.DarkGray,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp, lineHeight = 14.sp)
        )
    }
}

/**
 * Shows a location in a dialog with a map preview, its coordinates and zoom controls; both the
 * confirm button and dismissal call onDismiss.
 */
@Composable
fun ShareLocationDialog(
    label: String,
    latitude: Double,
    longitude: Double,
    onDismiss: () -> Unit
) {
    // Remembered for the dialog's lifetime and starting at zoom 16; each change recomposes the map
    // with new tiles.
    val dlgZoom = remember { mutableIntStateOf(16) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss) { Text("Done") }
        },
        title = { Text(label) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Passing null for onTap leaves the map without a tap handler, so the dialog is
                // view-only.
                LocationMap(latitude, longitude, dlgZoom.intValue, null)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is, for example "48.85837, 2.29448".
                    Text(
                        String.format(Locale.US, "%.5f, %.5f", latitude, longitude),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Zoom stops at 0, the single whole-world tile.
                    IconButton(onClick = { dlgZoom.intValue = (dlgZoom.intValue - 1).coerceAtLeast(0) }) { Text("−") }
                    // Int.SIZE_BITS - 2 is 30, the largest zoom for which 1 shl zoom in
                    // LocationMap stays positive.
                    IconButton(onClick = { dlgZoom.intValue = (dlgZoom.intValue + 1).coerceAtMost(Int.SIZE_BITS - 2) }) { Text("+") }
                }
                Text(
                    "Shared pin · viewable inside GaGa. Directions can still open your preferred navigation app.",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    )
}

/** A place with its label and coordinates; tapping it runs [onClick] (MapPinLauncher's card). */
@Composable
fun LocationCard(label: String, latitude: Double, longitude: Double, onClick: () -> Unit) {
    androidx.compose.material3.Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Place, contentDescription = null, tint = Color(0xFFE53935))
            Column(Modifier.padding(start = 12.dp)) {
                Text(label, style = MaterialTheme.typography.bodyLarge)
                // Same five-decimal, locale-fixed format as the dialog, so both show identical
                // text for a location.
                Text(String.format(Locale.US, "%.5f, %.5f", latitude, longitude), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
