package app.chat.presentation

import app.chat.ui.FriendRowContent
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import app.solronix.ui.ValueLambda
import app.calls2.FutureHelper
import app.chat.ui.AttachmentBrowserSheet
import app.chat.ui.ContactPicker
import app.chat.ui.ContactPickerAction
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.ui.Modifier
import app.chat.ui.deviceContacts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import app.chat.ui.ModalSheetContent
import app.chat.ui.StateSetterAction2
import app.chat.ui.StateUpdateAction
import app.nav.CallHandler
import app.ui.platform.ComposeHelpers
import app.chat.ui.PickedContact
import app.chat.ui.MediaRouter
import app.chat.ui.UriPickerContent
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chat.ui.SendCardDialog
import app.chat.ui.ShareDialog
import java.util.Locale
import kotlinx.coroutines.launch

/** The attach sheet's 13 choices, in ModalSheetContent's order (photos, view once, video, file … stop live location). */
typealias AttachChoices = @Composable (StateUpdateAction, () -> Unit, StateSetterAction2, CallHandler, () -> Unit, () -> Unit, () -> Unit,
    () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit) -> Unit

/** The chat's attach menu: photos (up to 10, edited in the send sheet), a view-once photo, a video, file or audio file, the files browser, a device contact, friend or organization as a card, and a voice note, through the media senders. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatAttachMenu(viewModel: ChatViewModel, filesBrowser: MutableState<Boolean>? = null, composer: AttachChoices? = null) {
    var open by viewModel.attachSheet
    var kind by remember { mutableStateOf("file") }
    val recording by viewModel.recordingState.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    val caption = remember { mutableStateOf<String?>(null) }
    // Picked photos open the send sheet, where each can be edited (PhotoEditorDialog) before it goes.
    val picked = remember { mutableStateOf<List<android.net.Uri>?>(null) }
    val photos = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { if (it.isNotEmpty()) picked.value = it }
    // A picked video opens the video editor (VideoReviewSheet) first; its trimmed or edited export is what is sent.
    val video = remember { mutableStateOf<ChatViewModel.PendingMedia?>(null) }
    val videos = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { video.value = ChatViewModel.PendingMedia(it) } }
    val media = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { viewModel.sendMedia(it, kind, "") } }
    val mic = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), ChatCallback2(viewModel, 0))
    // A view-once photo is chosen in the full-screen picker (UriPickerContent), which the system picker's answer opens into; its Send is CallLambda kind 1 (one send at a time, a photo sent again keeps its id).
    val once = remember { mutableStateOf(false) }
    val oncePicked = remember { mutableStateOf<android.net.Uri?>(null) }
    val viewOnce = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { oncePicked.value = it }
    val sent by viewModel.snackbar.collectAsState()
    val place = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ChatEventHandler(viewModel, 0))
    var picking by remember { mutableStateOf(false) }
    val preview by viewModel.locationPreview.collectAsState()
    val poll = remember { mutableStateOf<Any>(false) }
    val options = remember { mutableStateOf<Any>("") }
    var files by remember { mutableStateOf(false) }
    // A device contact picked (ChatCallback reads its name and phone) opens the card dialog.
    val context = LocalContext.current
    val card = remember { mutableStateOf<PickedContact?>(null) }
    val contact = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { ChatCallback(1, context, FutureHelper(2, mutableStateOf(false), card))(it) }
    // A friend or organization picked in ContactPicker opens the same card dialog; its Phone contacts asks the device.
    var people by remember { mutableStateOf(false) }
    // Contact lists the device's contacts in ContactPickerSheet once READ_CONTACTS is granted; else the device's own picker asks.
    var phoneContacts by remember { mutableStateOf<List<PickedContact>?>(null) }
    val readContacts = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) phoneContacts = deviceContacts(context) else contact.launch(null) }
    // The attach sheet's choices: each closes the sheet, then runs. With a [composer] (the chat's, SelectionDispatcher.renderScreen)
    // they go to it, whose + (Attach) opens the sheet; alone, this draws Attach and the sheet (ModalSheetContent).
    val photosChoice = StateUpdateAction(photos, 0)
    val videoChoice = StateSetterAction2(videos, 0)
    val fileChoice = CallHandler({ kind = "file"; media.launch("*/*") }, 1)
    val choices = listOf<() -> Unit>({ once.value = true; viewOnce.launch("image/*") }, { kind = "audio"; media.launch("audio/*") }, { if (filesBrowser != null) filesBrowser.value = true else files = true },
        { place.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) },
        { poll.value = true }, { readContacts.launch(Manifest.permission.READ_CONTACTS) }, { people = true },
        { if (recording.isActive) StopRecordingFunction(viewModel)() else AudioPermissionAction(context, viewModel, mic)() },
        StopRecordingFunction(viewModel),
        { viewModel.messages.value.firstOrNull { it.id == viewModel.liveShareMessageId }?.let(viewModel::stopLiveShare) })
    if (composer != null) composer(photosChoice, choices[0], videoChoice, fileChoice, choices[1], choices[2], choices[3], choices[4], choices[5],
        choices[6], choices[7], choices[8], choices[9])
    else IconButton(onClick = { open = true }) { Icon(Icons.Default.Add, "Attach") }
    if (open && composer == null) ModalBottomSheet({ open = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        ModalSheetContent(photosChoice, choices[0], videoChoice, fileChoice, choices[1], choices[2], choices[3], choices[4], choices[5], choices[6],
            choices[7], choices[8], choices[9], viewModel.attachSheet)()
    }
    if (once.value) Dialog({ once.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
        @Composable fun <T> state(value: T) = remember { mutableStateOf(value) }
        @Suppress("UNCHECKED_CAST") (UriPickerContent(null, app.calls2.CallLambda(1, viewModel, oncePicked) as (android.net.Uri) -> Unit,
            "image/*", context, viewOnce, oncePicked, state(null), state(null), state("View once · one photo, no caption"), state(false),
            { oncePicked.value = null }, once, state(emptyList())) as @Composable () -> Unit)()
    }
    // Files of the user's other chats (those not in this one): the picked one is sent here, the typed text its caption (forwardMessageCoroutine).
    if (files) {
        val browser = androidx.hilt.navigation.compose.hiltViewModel<AttachmentBrowserViewModel>()
        app.chat.ui.AttachmentBrowserContent(viewModel.messages.collectAsState().value, { files = false },
            { files = false; kind = "file"; media.launch("*/*") }, { files = false; StateUpdateAction(photos, 0)() },
            { id -> files = false; viewModel.sendBrowsedFile(browser, id) }, browser, currentComposer, 0)
    }
    preview?.let { p ->
        AlertDialog(DismissLocationPreviewRef(viewModel), { TextButton({ viewModel.confirmLocationShare(p.latitude, p.longitude) }) { Text("Send") } },
            dismissButton = { TextButton(DismissLocationPreviewRef(viewModel)) { Text("Cancel") } }, title = { Text("Send location") },
            text = {
                androidx.compose.foundation.layout.Column {
                    Text(String.format(Locale.US, "%.5f, %.5f", p.latitude, p.longitude))
                    TextButton({ picking = true }) { Text("Choose on map") }
                    listOf("15 min" to 15, "1 h" to 60, "8 h" to 480).forEach { (label, minutes) ->
                        TextButton({ viewModel.viewModelScope.launch { viewModel.shareLiveLocation(minutes * 60_000L) } }) { Text("Share live location for $label") }
                    }
                }
            })
        // The map picker: Send sends the pin, the sheet's star saves the place, a saved place's delete removes it.
        val places = remember { viewModel.placeRepository.observeSavedPlaces() }.collectAsState(emptyList()).value
        if (picking) ComposeHelpers.ShowConfirmDialog(p, places, { lat, lon -> picking = false; viewModel.confirmLocationShare(lat, lon) },
            MapLocationHandler(viewModel), DeleteFavouriteRef(viewModel)) { picking = false }
    }
    picked.value?.let { uris ->
        ShareDialog(uris, { picked.value = null }, { edited, text, _ -> picked.value = null; ChatMediaSender(viewModel, caption)(edited, text, false) }, error) {
            picked.value = null
            ChatMediaSender(viewModel, caption)(it, "", true)
        }
    }
    // MediaRouter variant 0 shows the sheet; its Send runs MediaEditLambda kind 0 (send as video, then clear).
    video.value?.let { picked -> (MediaRouter(picked.uri, { video.value = null }, MediaEditLambda(0, viewModel, video), 0) as @Composable () -> Unit)() }
    if (people) ContactPicker({ people = false }, { people = false; contact.launch(null) }, { user ->
        people = false
        @Suppress("UNCHECKED_CAST") StateSetter(card as MutableState<Any?>, 0)(PickedContact(user.displayName(), user.phone))
    })
    phoneContacts?.let { list ->
        val row: @Composable LazyItemScope.(PickedContact) -> Unit = { c -> ListItem({ Text(c.name) }, Modifier.clickable { phoneContacts = null; card.value = c }, supportingContent = { Text(c.phone.orEmpty()) }) }
        val rowLambda = row as androidx.compose.runtime.internal.ComposableLambda
        ContactPickerAction(list, "Phone contacts", "A contact picked is sent as a card", "Cancel", { phoneContacts = null },
            { s: Any?, c: Any?, composer: androidx.compose.runtime.Composer, changed: Int -> rowLambda(s, c, composer, changed) }, 0)(currentComposer, 0)
    }
    card.value?.let { chosen ->
        // The card's second line is the phone, there only when the user chose to include it.
        val dismiss: () -> Unit = { card.value = null }
        val send: (String, String) -> Unit = { body, _ ->
            card.value = null
            viewModel.viewModelScope.launch { viewModel.shareContact(chosen.name, body.substringAfter('\n', "")) }
        }
        (app.chat.ui.ContentSheetInvoker(chosen, dismiss, send, 0, 0) as @Composable () -> Unit)()
    }
    if (poll.value == true) {
        val question = remember { mutableStateOf("") }
        val entries = remember { mutableStateOf(options.value.toString().lines()) }
        // Send (FriendRowContent kind 0) is enabled once there is a question and two options, one a line.
        AlertDialog({ poll.value = false }, FriendRowContent(PollCreator(viewModel, poll, options), question, entries) as @Composable () -> Unit,
            dismissButton = ComposableLambda(poll, 0) as @Composable () -> Unit, title = { Text("Poll") }, text = {
                androidx.compose.foundation.layout.Column {
                    // The question's Next moves on to the options (ValueLambda kind 0); typing sets it (kind 1).
                    OutlinedTextField(question.value, ValueLambda(question, 1), label = { Text("Question") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = KeyboardActions(onNext = ValueLambda(LocalFocusManager.current, 0)))
                    @Suppress("UNCHECKED_CAST") OutlinedTextField(options.value.toString(), { StateSetter(options as MutableState<Any?>, 1)(it); entries.value = it.lines() }, label = { Text("Options, one a line") })
                }
            })
    }
    (error ?: sent)?.let { message ->
        val close = { viewModel.errorMessage.value = null; viewModel.snackbar.value = null }
        AlertDialog(close, { TextButton(close) { Text("OK") } }, text = { Text(message) })
    }
}

/** UriSelectedCallback's read of a picked file: the picked Uri as a one-item image list. */
internal fun android.net.Uri.readImages(): List<Any> = listOf(this)
