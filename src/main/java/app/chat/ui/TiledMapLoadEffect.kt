package app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

// Reports the map coordinates under each tap.
internal suspend fun PointerInputScope.TiledMapLoadEffect(
    latitude: Double,
    offsetX: Float,
    offsetY: Float,
    longitude: Double,
    scale: Float,
    tileZoom: Int,
    onCoordinates: (Double, Double) -> Unit,
) {
    // Subtracting the pan offset measures the tap from where the map is drawn. Size is the pointer
    // area in pixels. This suspends while gestures are watched.
    detectTapGestures(onTap = { tap ->
        val latLng = tileToLatLng(
            centerLatitude = latitude,
            centerLongitude = longitude,
            zoom = tileZoom,
            widthPx = size.width,
            heightPx = size.height,
            offset = tap - Offset(offsetX, offsetY),
            scale = scale,
        )
        onCoordinates(latLng.first, latLng.second)
    })
}

// The Web Mercator inverse of LocationMap's tile math: the point at [offset] from the top left of
// a widthPx x heightPx map centred on the given point, its 256-pixel tiles drawn [scale] times.
internal fun tileToLatLng(
    centerLatitude: Double,
    centerLongitude: Double,
    zoom: Int,
    widthPx: Int,
    heightPx: Int,
    offset: Offset,
    scale: Float,
): Pair<Double, Double> {
    val n = 2.0.pow(zoom)
    val latitude = Math.toRadians(centerLatitude.coerceIn(-85.0511, 85.0511))
    val tileX = (centerLongitude + 180.0) / 360.0 * n + (offset.x - widthPx / 2f) / (256f * scale)
    val tileY = (1 - ln(tan(latitude) + 1 / cos(latitude)) / PI) / 2 * n + (offset.y - heightPx / 2f) / (256f * scale)
    return Math.toDegrees(atan(sinh(PI * (1 - 2 * tileY / n)))) to tileX / n * 360.0 - 180.0
}
