package app.chat.presentation

import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chat.ui.LocationPinContent
import app.contacts.ContactsViewModel
import app.friends.ChatSyncSource
import app.friends.MediaRepository
import app.chat.ui.LocationSuggestion
import app.solronix.core.model.Message

// ChatEventHandler's names: the location permission's answer previews the position, the others are the chat's own.
suspend fun ChatViewModel.sendLocationMessage() = shareLocation()

fun ChatViewModel.showMessage(text: String) {
    snackbar.value = text
}

val ChatViewModel.selectedMessageId get() = selectedMessage.value?.id

fun ChatViewModel.stopLiveLocationSharing(message: Message) = stopLiveShare(message)

/** The previewed position on the map picker (LocationPinContent): the pin is moved or a place searched, then sent. */
@Composable
fun LocationPickerDialog(viewModel: ChatViewModel, preview: LocationPreview, onClose: () -> Unit) {
    val latitude = remember(preview) { mutableDoubleStateOf(preview.latitude) }
    val longitude = remember(preview) { mutableDoubleStateOf(preview.longitude) }
    val states = remember { List(4) { mutableStateOf("") } }
    val savedPlaces = remember { viewModel.placeRepository.observeSavedPlaces() }.collectAsState(emptyList()).value
    val send = { lat: Double, lon: Double -> onClose(); viewModel.confirmLocationShare(lat, lon) }
    Dialog(onClose, DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(color = MaterialTheme.colorScheme.background) {
            LocationPinContent(
                preview, onClose, send, latitude, longitude, remember { mutableStateOf(false) }, remember { mutableIntStateOf(16) },
                remember { mutableStateOf(false) }, states[0], states[1], states[2], savedPlaces,
                { id -> savedPlaces.firstOrNull { it.id == id }?.let { latitude.doubleValue = it.latitude; longitude.doubleValue = it.longitude } },
                { _, _, lat, lon -> send(lat, lon) }, states[3], rememberCoroutineScope(), LocalContext.current,
                remember { mutableStateOf(emptyList<LocationSuggestion>()) },
            )
        }
    }
}

// ChatCallback's contact-photo kind: the session and the contacts' photo store under the names it calls.
internal fun ChatSyncSource.session() = session
internal val ContactsViewModel.groupRepository get() = contactPhotoOverridesRepository
internal suspend fun MediaRepository.setContactProfilePhoto(ownerId: String, contactId: String, uri: Uri) = uploadMedia(contactId, uri)
