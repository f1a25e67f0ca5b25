/*
 * Draws a location-picking panel: the query text with a send button, an address search bar, search
 * results, a progress bar while sending, any error and a list of saved places. All state comes in
 * as MutableState or MutableDoubleState holders owned by the caller. The screen reads them for
 * display and passes the same holders to the send action, the search results and the saved-places
 * builder.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.model.SavedPlace
import app.chat.ui.ItemListBuilder as SavedPlacesListAction
import app.solronix.ui.SearchBar
import app.calls2.StringStateSetter
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own; every holder is shared with the child objects built in invoke.
 */
internal class LocationSearchScreen(
    val savedPlaces: List<SavedPlace>,
    val latitude: MutableDoubleState,
    val longitude: MutableDoubleState,
    val onPlaceSelected: Function1<String, Unit>,
    val onLocationPicked: Function4<String, String, Double, Double, Unit>,
    val query: MutableState<String>,
    val placeName: MutableState<String>,
    val isSending: MutableState<Boolean>,
    val addressQuery: MutableState<String>,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val errorMessage: MutableState<String?>,
    val searchResults: MutableState<List<AddressCandidate>>,
    val isSearching: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Caps the whole panel at 335dp tall; the saved-places list below takes at most 205dp of
        // that.
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = 335.dp).padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = query.value,
                    modifier = Modifier.weight(1.0f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Rebuilt only when onLocationPicked or a coordinate holder changes; query and
                // placeName are not keys, so a new holder for either is not seen until then.
                val onLocation = remember(onLocationPicked, latitude, longitude) {
                    LocationPickedAction(onLocationPicked, query, placeName, latitude, longitude)
                }
                // Sending needs a finite position and no send in progress.
                val enabled = !isSending.value && latitude.doubleValue.isFinite() && longitude.doubleValue.isFinite()
                // For example, isSending false with latitude NaN gives enabled false, since NaN
                // and infinities fail isFinite.
                IconButton(onClick = onLocation, enabled = enabled, content = ChatComposables.sendButtonContent)
            }
            SearchBar(
                query = addressQuery.value,
                onQueryChange = remember {
                    StringStateSetter(addressQuery, 2)
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = "Search for location",
            )
            // A new LocationSearchResults is built and invoked on every recomposition, given the
            // same holders as this screen.
            LocationSearchResults(
                        latitude,
                        longitude,
                        addressQuery,
                        isSending,
                        errorMessage,
                        searchResults,
                        isSearching,
                        query,
                        placeName,
                        context,
                        coroutineScope,
            )()
            if (isSending.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            errorMessage.value?.let {
                Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // The heading depends on savedPlaces being non-empty, but the LazyColumn below is
            // emitted either way.
            if (!savedPlaces.isEmpty()) {
                Text(text = "Your saved places", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
            }
            // Keyed on the list, coordinates and callback; the other holders passed in are not
            // keys.
            val onSaved = remember(savedPlaces, latitude, longitude, onPlaceSelected) {
                SavedPlacesListAction(
                    savedPlaces, latitude, longitude,
                    isSearching, query, placeName,
                    errorMessage, onPlaceSelected, searchResults
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 205.dp),
                content = onSaved
            )
            Text(
                text = "Location is sent only after you tap Send.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
