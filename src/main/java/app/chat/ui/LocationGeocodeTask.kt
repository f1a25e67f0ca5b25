package app.chat.ui

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The location search's Find (LaunchUploadAction launches it, with the states in UploadButton's order): the text is
 * looked up through the platform Geocoder, the places found are listed (isSearching while they show), the best one
 * moves the pin and names it, an empty or failed search says so, and the busy flag is cleared at the end.
 */
class LocationGeocodeTask(
    private val context: Context,
    private val text: String,
    private val isSending: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val searchResults: MutableState<List<AddressCandidate>>,
    private val isSearching: MutableState<Boolean>,
    private val latitude: MutableDoubleState,
    private val longitude: MutableDoubleState,
    private val query: MutableState<String>,
    private val placeName: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = runCatching { findPlaces(Geocoder(context, Locale.getDefault()), text) }
        val places = found.getOrDefault(emptyList())
        searchResults.value = places
        isSearching.value = places.isNotEmpty()
        places.firstOrNull()?.let { best ->
            latitude.doubleValue = best.lat
            longitude.doubleValue = best.lon
            query.value = best.label
            placeName.value = best.detail
        }
        errorMessage.value = when {
            found.isFailure -> "Place search is unavailable on this device."
            places.isEmpty() -> "No places found for \"$text\"."
            else -> null
        }
        isSending.value = false
    }
}
