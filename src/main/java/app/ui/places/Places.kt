package app.ui.places

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.chat.model.SavedPlace
import app.chat.presentation.LocationPreview
import app.chat.ui.AddressCandidate
import app.chat.ui.ChatScreenContent
import app.chat.ui.LocationPreviewLoader
import kotlinx.coroutines.CoroutineScope

/** ShowConfirmDialog's body: the full-screen surface with the pin picker (ChatScreenContent). */
@Composable
fun ConfirmDialogContent(
    preview: LocationPreview, onDismiss: () -> Unit, onConfirm: (Double, Double) -> Unit, latitude: MutableDoubleState,
    longitude: MutableDoubleState, isLoading: MutableState<Boolean>, zoom: MutableIntState, reverseLookup: MutableState<Boolean>,
    pinName: MutableState<String>, pinAddress: MutableState<String>, selected: MutableState<String>, addresses: List<SavedPlace>,
    onSelect: (String) -> Unit, onPlaceSaved: (String, String, Double, Double) -> Unit, status: MutableState<String>,
    scope: CoroutineScope, context: Context, nearbyAddresses: MutableState<List<AddressCandidate>>,
) = ChatScreenContent(
    preview, onDismiss, onConfirm, latitude, longitude, isLoading, zoom, reverseLookup, pinName, pinAddress, selected, addresses,
    onSelect, onPlaceSaved, status, scope, context, nearbyAddresses,
).invoke(currentComposer, 0)

/** The addresses near the pin, for the picker's list. */
suspend fun loadNearbyAddresses(
    loading: MutableState<Boolean>, latitude: DoubleState, longitude: DoubleState, context: Context,
    nearbyAddresses: MutableState<List<AddressCandidate>>,
) = LocationPreviewLoader(loading, latitude, longitude, context, nearbyAddresses).load()
