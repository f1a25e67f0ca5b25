package app.chat.ui

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.model.PlaceOption
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** A place the picker suggests near the pin or for a search. */
typealias LocationSuggestion = AddressCandidate

/** The icon of the search bar's button, which saves the place under the pin to the user's places (MapLocationHandler). */
object ChatComposables {
    val sendButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.StarBorder, contentDescription = "Save place") }
}

/**
 * The location picker's bottom sheet (LocationPinContent): the place under the pin with its save button, the
 * address search through the platform Geocoder, and the saved places. A place picked here moves the pin and
 * names it in title (the place) and subtitle (its address); caption holds the search text.
 */
@Composable
internal fun LocationSearchSheet(
    options: List<PlaceOption>,
    latitude: MutableDoubleState,
    longitude: MutableDoubleState,
    onSelect: (String) -> Unit,
    onPlaceSelected: (String, String, Double, Double) -> Unit,
    title: MutableState<String>,
    subtitle: MutableState<String>,
    isSending: MutableState<Boolean>,
    statusText: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    caption: MutableState<String>,
    suggestions: MutableState<List<LocationSuggestion>>,
    isEditing: MutableState<Boolean>,
) {
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isSearching = remember { mutableStateOf(false) }
    // The status line under the pin shows the search's error, if any.
    LaunchedEffect(errorMessage.value) { statusText.value = errorMessage.value.orEmpty() }
    LocationSearchScreen(
        options, latitude, longitude, onSelect, onPlaceSelected, title, subtitle, isSending, caption, scope, context,
        errorMessage, suggestions, isSearching,
    )()
}

/** The sheet's send: the named place under the pin. */
internal class LocationPickedAction(
    private val onLocationPicked: (String, String, Double, Double) -> Unit,
    private val query: MutableState<String>,
    private val placeName: MutableState<String>,
    private val latitude: DoubleState,
    private val longitude: DoubleState,
) : () -> Unit {
    override fun invoke() = onLocationPicked(query.value.ifBlank { "Pinned location" }, placeName.value, latitude.doubleValue, longitude.doubleValue)
}

/** The address search's Find button: it looks the typed text up through the platform Geocoder; the places found are the list's last rows (ItemListBuilder). */
internal class LocationSearchResults(
    private val latitude: MutableDoubleState,
    private val longitude: MutableDoubleState,
    private val addressQuery: MutableState<String>,
    private val isSending: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val searchResults: MutableState<List<AddressCandidate>>,
    private val isSearching: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val placeName: MutableState<String>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // The first-commit Find: looks the typed text up (LaunchUploadAction, LocationGeocodeTask).
        UploadButton(latitude, longitude, addressQuery, isSending, errorMessage, searchResults, isSearching, query, placeName, context, coroutineScope)
            .invoke(currentComposer, 0)
    }
}

// Up to five places for the text: the listener form on Android 13 and later, the blocking one on IO before.
internal suspend fun findPlaces(geocoder: Geocoder, text: String): List<AddressCandidate> {
    val addresses: List<Address> = if (Build.VERSION.SDK_INT >= 33) {
        suspendCancellableCoroutine<List<Address>> { done ->
            geocoder.getFromLocationName(text, 5, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = done.resume(addresses.toList())
                override fun onError(message: String?) = done.resumeWithException(IOException(message))
            })
        }
    } else {
        @Suppress("DEPRECATION")
        withContext(Dispatchers.IO) { geocoder.getFromLocationName(text, 5).orEmpty() }
    }
    return addresses.map { address ->
        AddressCandidate(
            address.featureName?.takeIf { it.isNotBlank() } ?: address.getAddressLine(0) ?: text,
            address.getAddressLine(0).orEmpty(), address.latitude, address.longitude,
        )
    }
}
