/*
 * Reverse-geocodes the current latitude and longitude into at most five distinct AddressCandidate
 * entries and publishes them to the locations state. After a short pause the lookup runs on the IO
 * dispatcher, and any failure yields an empty list.
 */
package app.chat.ui

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale

class LocationPreviewLoader(
    private val loading: MutableState<Boolean>,
    private val latitude: DoubleState,
    private val longitude: DoubleState,
    private val context: Context,
    private val locations: MutableState<List<AddressCandidate>>,
) {
    suspend fun load() {
        // Only reads the loading flag; this method never sets or clears it.
        if (loading.value) return
        // If the calling coroutine is cancelled during this pause, no geocoder call is made.
        delay(450)
        // Read after the pause, so the lookup uses the latest coordinates.
        val latitude = latitude.doubleValue
        val longitude = longitude.doubleValue
        val candidates = withContext(Dispatchers.IO) {
            // Any exception from Geocoder or from the mapping becomes an empty list, which clears
            // the previous results.
            runCatching {
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 5)
                    .orEmpty()
                    .mapNotNull { address -> app.ui.platform.ComposeHelpers.addressToPlace(address) }
            }.getOrDefault(emptyList())
        }
        // Drop entries that repeat the same label and detail
        locations.value = candidates
            .distinctBy { it.label to it.detail }
            .take(5)
    }
}
