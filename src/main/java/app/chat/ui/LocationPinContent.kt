/*
 * Renders a full-screen picker for sending a map location: a header with Cancel and Send, a line
 * saying where the pin came from, a tappable map with zoom and recenter buttons, and a search
 * sheet along the bottom. The caller owns every coordinate, zoom, text and flag holder, so map
 * taps, buttons and the sheet all write to the same state, and the screen recomposes from it. Send
 * passes the pin's current coordinates to onPinMoved.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.presentation.LocationPreview
import kotlinx.coroutines.CoroutineScope

/**
 * Every MutableState argument is read and written in place, so changes made here are seen by the
 * caller and by LocationSearchSheet.
 */
@Composable
internal fun LocationPinContent(
    location: LocationPreview,
    onSendClick: () -> Unit,
    onPinMoved: (Double, Double) -> Unit,
    latitude: MutableDoubleState,
    longitude: MutableDoubleState,
    isSending: MutableState<Boolean>,
    zoomLevel: MutableIntState,
    isEditing: MutableState<Boolean>,
    title: MutableState<String>,
    subtitle: MutableState<String>,
    caption: MutableState<String>,
    options: List<app.chat.model.PlaceOption>,
    onSelect: (String) -> Unit,
    onPlaceSelected: (String, String, Double, Double) -> Unit,
    statusText: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    suggestions: MutableState<List<LocationSuggestion>>,
) {
    // The inset and IME padding keep the header and the bottom sheet clear of the status bar, the
    // navigation bar and the on-screen keyboard.
    Column(
        modifier = Modifier.fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars).imePadding(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onSendClick) {
                Text("Cancel")
            }
            Text(
                text = "Send location",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium,
            )

            // The lambda reads the holders when Send is pressed, not when the screen is composed,
            // so it always sends the pin's latest position. The remember keys rebuild it only if a
            // different holder or callback is passed in.
            val pinState = remember(onPinMoved, latitude, longitude) {
                {
                    onPinMoved(latitude.doubleValue, longitude.doubleValue)
                }
            }
            // Send stays disabled while a send is in progress or if either coordinate is NaN or
            // infinite.
            val hasValidPin = !isSending.value && latitude.doubleValue.isFinite() && longitude.doubleValue.isFinite()

            Button(
                onClick = pinState,
                enabled = hasValidPin,
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp),
            ) {
                Text("Send")
            }
        }

        // The pin counts as the live position while it stays within about a metre of the captured fix
        val pinUsesActualPosition = kotlin.math.abs(latitude.doubleValue - location.latitude) < 0.00001 &&
            kotlin.math.abs(longitude.doubleValue - location.longitude) < 0.00001
        // Integer division truncates toward zero, so 2_500 ms shows as 2s. A negative age is
        // clamped to 0.
        val positionAgeSeconds = (location.ageMillis / 1_000L).coerceAtLeast(0L)
        val accuracy = location.accuracyMeters
        // With accuracy 12.7f the text ends in "±12 m accuracy", because toInt truncates. With
        // null accuracy that suffix is dropped.
        val positionText = if (pinUsesActualPosition) {
            "Position captured ${positionAgeSeconds}s ago" +
                (accuracy?.let { " · ±${it.toInt()} m accuracy" } ?: "")
        } else {
            "Custom map pin · not your live position"
        }
        Text(
            text = positionText,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        // The warning appears only while the pin still sits on the captured fix. Once the pin is
        // moved, the fix's accuracy no longer describes it.
        if (pinUsesActualPosition && accuracy != null && accuracy > 1_000f) {
            Text(
                text = "Approximate GPS fix — move the pin if needed before sending.",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // weight(1f) gives the map all the height left between the header lines and the search
        // sheet.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            val mapLatitude = latitude.doubleValue
            val mapLongitude = longitude.doubleValue
            val mapZoom = zoomLevel.intValue
            // A map tap moves the pin, marks the screen as editing and clears title, subtitle and
            // caption, so no place details from earlier stay attached to the new point.
            val onMapMoved = remember(latitude, longitude) {
                { newLat: Double, newLng: Double ->
                    latitude.doubleValue = newLat
                    longitude.doubleValue = newLng
                    isEditing.value = true
                    title.value = ""
                    subtitle.value = ""
                    caption.value = ""
                }
            }
            LocationMap(
                latitude = mapLatitude,
                longitude = mapLongitude,
                zoom = mapZoom,
                onTap = onMapMoved,
                modifier = Modifier.fillMaxSize(),
            )

            Column(modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)) {
                // The zoom level is capped at Int.SIZE_BITS - 2, which is 30.
                val zoomIn = remember(zoomLevel) {
                    { zoomLevel.intValue = (zoomLevel.intValue + 1).coerceAtMost(Int.SIZE_BITS - 2) }
                }
                FilledTonalIconButton(onClick = zoomIn) {
                    Icon(Icons.Filled.Add, contentDescription = "Zoom in")
                }

                // The zoom level never goes below 0, so repeated presses at 0 leave it unchanged.
                val zoomOut = remember(zoomLevel) {
                    { zoomLevel.intValue = (zoomLevel.intValue - 1).coerceAtLeast(0) }
                }
                FilledTonalIconButton(onClick = zoomOut) {
                    Icon(Icons.Filled.Remove, contentDescription = "Zoom out")
                }

                // Moves the pin back to the captured position
                val editState = remember(latitude, location, longitude) {
                    {
                        // The recenter button restores the captured coordinates, turns editing off
                        // and clears title and subtitle. Unlike a map tap, it leaves caption as it
                        // is.
                        latitude.doubleValue = location.latitude
                        longitude.doubleValue = location.longitude
                        isEditing.value = false
                        title.value = ""
                        subtitle.value = ""
                    }
                }
                FilledTonalIconButton(onClick = editState) {
                    Icon(Icons.Filled.MyLocation, contentDescription = "My location")
                }
            }
        }

        Surface(
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            tonalElevation = 3.dp,
        ) {
            // The sheet gets the same holders as the map, so a place chosen there moves the pin,
            // and a map tap clears the sheet's title, subtitle and caption.
            LocationSearchSheet(
                options,
                latitude,
                longitude,
                onSelect,
                onPlaceSelected,
                title,
                subtitle,
                isSending,
                statusText,
                scope,
                context,
                caption,
                suggestions,
                isEditing,
            )
        }
    }
}
