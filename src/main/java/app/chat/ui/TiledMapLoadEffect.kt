/*
 * Turns each tap on a panned and scaled tile map into latitude and longitude. It suspends inside
 * detectTapGestures for as long as its pointer input block runs.
 */
package app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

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
    // A tap at (100, 50) with offset (20, 10) reaches tileToLatLng as (80, 40), while scale is
    // passed unapplied.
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
