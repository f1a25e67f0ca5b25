package app.chat.ui

import androidx.compose.ui.geometry.Offset
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

// The name TiledMapLoadEffect.kt calls for the tap conversion LocationMap does inline.

/**
 * The latitude and longitude under [offset] on a map of 256-pixel tiles at [zoom], drawn [scale] times
 * larger and centred on the given coordinates in an area of [widthPx] by [heightPx].
 */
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
    val xCenter = (centerLongitude + 180.0) / 360.0 * n
    val yCenter = (1 - ln(tan(latitude) + 1 / cos(latitude)) / PI) / 2 * n
    val tilePx = 256.0 * scale
    val tileX = xCenter + (offset.x - widthPx / 2.0) / tilePx
    val tileY = yCenter + (offset.y - heightPx / 2.0) / tilePx
    return Math.toDegrees(atan(sinh(PI * (1 - 2 * tileY / n)))) to tileX / n * 360.0 - 180.0
}
