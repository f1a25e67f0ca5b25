@file:Suppress("UNCHECKED_CAST")

package app.calls2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.TextButton
import app.calls.CallDiagnostics
import app.calls.CallPeer
import app.settings.NavigationUtils
import app.solronix.ui.DispatchingLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Read by the call screen's effect classes.
const val initMarker = 0
const val initValue = 0

/** The permissions of [permissions] not yet granted. */
fun missingPermissions(context: Context, permissions: Array<String>): Array<String> =
    permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()

/** Route call/active: asks for the microphone (and camera), then places the call to [conversationId]; [onEnded] once it ends cleanly. */
@Composable
fun ActiveCallRoute(conversationId: String?, isVideoCall: Boolean, onEnded: () -> Unit, viewModel: CallViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val permissions = remember(isVideoCall) {
        if (isVideoCall) arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) else arrayOf(Manifest.permission.RECORD_AUDIO)
    }
    val granted = remember { mutableStateOf(false) }
    val requesting = remember { mutableStateOf(true) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        granted.value = result.values.all { it }
        requesting.value = false
    }
    LaunchedEffect(conversationId, block = RequestPermissionsEffect(conversationId, context, permissions, launcher, granted, requesting, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(conversationId, granted.value, requesting.value,
        block = ConnectingCallEffect(conversationId, viewModel, isVideoCall, granted, requesting, null) as suspend CoroutineScope.() -> Unit)
    val state = viewModel.uiState.collectAsState()
    LaunchedEffect(state.value.phase, block = EndedCallEffect(onEnded as () -> runtime2.UnitValue, state as androidx.compose.runtime.MutableState<CallUiState>, null) as suspend CoroutineScope.() -> Unit)
    if (!granted.value && !requesting.value) {
        // Drawn through its restart lambda (the class shares the function's name).
        ProfileContent(onEnded, { NavigationUtils.openSystemSettings(context) }, { requesting.value = true; launcher.launch(permissions) }, Modifier.fillMaxSize().padding(24.dp), 0)
            .invoke(currentComposer, 0)
        return
    }
    ActiveCallScreen(state.value, viewModel, state.value.peers.firstOrNull(), isVideoCall)
}

/** The call/incoming route's screen (ComposableRouteBuilder kind 1): no view model handed means the route's own. */
internal fun showActiveCall(onClose: () -> Any?, conversationId: String?, callId: String?, video: Boolean, viewModel: CallViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { if (viewModel != null) showActiveCall(onClose as () -> Unit, conversationId, callId, video, viewModel) else showActiveCall(onClose as () -> Unit, conversationId, callId, video) }

/** Route call/incoming: the ring of [callId] in [conversationId], with Answer and Decline; then the call; [onClose] once it ends cleanly. */
@Composable
fun showActiveCall(onClose: () -> Unit, conversationId: String?, callId: String?, video: Boolean, viewModel: CallViewModel = hiltViewModel()) {
    LaunchedEffect(callId, block = IncomingCallCoroutine(conversationId, viewModel, callId, video, null) as suspend CoroutineScope.() -> Unit)
    val state = viewModel.uiState.collectAsState()
    LaunchedEffect(state.value.phase, block = CallEndedCoroutine(onClose, state as MutableState<CallUiState>, null) as suspend CoroutineScope.() -> Unit)
    if (state.value.phase != CallConnectionState.INCOMING_RINGING) ActiveCallRoute(state.value, viewModel)
    else Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(state.value.peerName ?: "Call", style = MaterialTheme.typography.headlineMedium)
        Text(if (video) "Incoming video call" else "Incoming voice call")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = viewModel::answer) { Text("Answer") }
            OutlinedButton(onClick = { RejectCallAction(viewModel, 0)() }) { Text("Decline") }
        }
    }
}

/** Calls refused the microphone (ProfileContent): [onBack] closes, [onSave] opens the app's system settings, [onRetry] asks again. */
@Composable
fun ProfileContent(onBack: () -> Unit, onSave: () -> Unit, onRetry: () -> Unit, modifier: Modifier) =
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Calls need microphone access.")
        Button(onClick = onRetry) { Text("Allow") }
        OutlinedButton(onClick = onSave) { Text("Open settings") }
        TextButton(onClick = onBack) { Text("Close") }
    }

/**
 * The call in progress: who, where it stands, the video tiles of a video call, and the controls. While connected,
 * leaving the app enters picture-in-picture (FutureHelper kind 0) and the audio button opens the audio output sheet.
 */
@Composable
fun ActiveCallScreen(uiState: CallUiState, viewModel: CallViewModel, peer: CallPeer?, isVideoCall: Boolean) {
    val inCall = uiState.phase == CallConnectionState.CONNECTED || uiState.phase == CallConnectionState.RECONNECTING
    val activity = generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
    if (inCall) DisposableEffect(uiState.isVideoCall, activity) { FutureHelper(0, uiState, activity)(this) as DisposableEffectResult }
    val picking = remember { mutableStateOf(false) }
    val details = remember { mutableStateOf(false) }
    val confirming = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TopBarContent(uiState, peer)
        uiState.mediaNotice?.let { Text(it) }
        if (isVideoCall && inCall) ChatPanelContent(uiState, viewModel, Modifier.height(160.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SwitchContent(if (uiState.isMuted) Icons.Filled.MicOff else Icons.Filled.Mic, if (uiState.isMuted) "Unmute" else "Mute", uiState.isMuted,
                onToggle = { viewModel.viewModelScope.launch { ToggleMuteJob(viewModel)() } })
            if (isVideoCall) SwitchContent(if (uiState.isVideoEnabled) Icons.Filled.Videocam else Icons.Filled.VideocamOff, if (uiState.isVideoEnabled) "Camera off" else "Camera on",
                uiState.isVideoEnabled, onToggle = { viewModel.viewModelScope.launch { ToggleVideoJob(viewModel)() } })
            // The output in use names the audio button (CallTitleContent).
            if (inCall) OutlinedButton(onClick = { picking.value = true }) {
                uiState.activeAudioDevice?.let { (CallTitleContent(it) as @Composable () -> Unit)() } ?: Text("Audio")
            }
            // A connected call ends once confirmed (ConfirmContent); one still ringing or connecting ends at once.
            ToolbarContent(0, currentComposer, Icons.Filled.CallEnd, { if (inCall) confirming.value = true else viewModel.hangUp() }, "End")
        }
        // The call's diagnostics (ScreenContent), opened from its bar (ActionBarContent) while in the call.
        if (inCall) ActionBarContent({ details.value = true }, "Call details", "Room, peers and reconnects", !details.value, viewModel)
        if (inCall && details.value) ScreenContent(uiState.diagnostics, { details.value = false })
    }
    ConfirmContent({ confirming.value = false }, "End the call with ${uiState.peerName ?: peer?.name ?: "your contact"}?", confirming.value && inCall, viewModel)
    if (picking.value) AudioOutputSheet(uiState, viewModel, picking)
}

/** A video call's tiles (ChatPanelContent): the peer's (StateSetterAction kind 0) and this side's mirrored preview (ChangeHandler kind 0). */
@Composable
fun ChatPanelContent(uiState: CallUiState, viewModel: CallViewModel, modifier: Modifier) = Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    val remote = remember { mutableStateOf<Any?>(null) }
    val local = remember { mutableStateOf<Any?>(null) }
    AndroidView({ StateSetterAction(remote, 0)(it) as View }, Modifier.weight(2f).fillMaxHeight().testTag("call-peer-video"))
    AndroidView({ ChangeHandler(local, 0)(it) as View }, Modifier.weight(1f).fillMaxHeight().testTag("call-own-video"))
}

/** The call's diagnostics (ScreenContent): its room, kind, peers, reconnects and quality; [onBack] hides them. */
@Composable
fun ScreenContent(uiState: CallDiagnostics, onBack: () -> Unit) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Text("Room ${uiState.roomName ?: "-"} · ${if (uiState.isVideo) "video" else "voice"}")
    Text("${uiState.peerCount} in the call · ${uiState.reconnectCount} reconnects · quality ${uiState.connectionQuality.name.lowercase()}")
    uiState.audioDeviceLabel?.let { Text("Audio: $it") }
    TextButton(onBack) { Text("Hide details") }
}

/** A bar of the call screen (ActionBarContent): [title] over [subtitle], with [controller]'s call quality; a tap runs [onClick] while [enabled]. */
@Composable
fun ActionBarContent(onClick: () -> Unit, title: String, subtitle: String, enabled: Boolean, controller: CallViewModel) {
    val quality = controller.uiState.collectAsState().value.connectionQuality
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        trailingContent = { Text(quality.name.lowercase()) },
        modifier = Modifier.clickable(enabled, onClick = onClick),
    )
}

/** The ask before [controller]'s call ends (ConfirmContent), shown while [checked]: [message]; End call hangs up; either answer runs [onConfirm], which closes it. */
@Composable
fun ConfirmContent(onConfirm: () -> Unit, message: String, checked: Boolean, controller: CallViewModel) {
    if (checked) AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = { TextButton({ onConfirm(); controller.hangUp() }) { Text("End call") } },
        dismissButton = { TextButton(onConfirm) { Text("Cancel") } },
        text = { Text(message) },
    )
}

/**
 * A call control (ToolbarContent): [icon] over [title]; a tap runs [onClick]. Its restart lambda hands the flags and
 * the Composer first, so it is a plain function that runs its body in [composer].
 */
fun ToolbarContent(changed: Int, composer: Composer, icon: ImageVector, onClick: () -> Unit, title: String) {
    val body: @Composable () -> Unit = {
        Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, null)
            Text(title)
        }
    }
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** The call as its state stands (ActiveCallRoute's state form): the call screen for the state's first peer and kind. */
@Composable
fun ActiveCallRoute(uiState: CallUiState, viewModel: CallViewModel) = ActiveCallScreen(uiState, viewModel, uiState.peers.firstOrNull(), uiState.isVideoCall)

/** The call's header (TopBarContent): who (the state's peer name, else [peer]'s) and where the call stands. */
@Composable
fun TopBarContent(uiState: CallUiState, peer: CallPeer?) {
    Text(uiState.peerName ?: peer?.name ?: "Call", style = MaterialTheme.typography.headlineMedium)
    Text(
        when (uiState.phase) {
            CallConnectionState.OUTGOING_RINGING -> "Ringing…"
            CallConnectionState.INCOMING_RINGING -> if (uiState.isVideoCall) "Incoming video call" else "Incoming voice call"
            CallConnectionState.CONNECTED -> "%d:%02d".format(uiState.elapsedSeconds / 60, uiState.elapsedSeconds % 60)
            CallConnectionState.RECONNECTING -> "Reconnecting…"
            CallConnectionState.ENDED, CallConnectionState.DISCONNECTED -> uiState.error ?: "Call ended"
            CallConnectionState.FAILED -> uiState.error ?: "Call failed"
            else -> "Connecting…"
        },
    )
}

/**
 * A call control that switches (SwitchContent): [icon] and [label], filled while [checked]; [onToggle] runs on a
 * tap unless [readOnly] or not [enabled].
 */
@Composable
fun SwitchContent(icon: ImageVector, label: String, checked: Boolean, readOnly: Boolean = false, enabled: Boolean = true, onToggle: () -> Unit) {
    val content: @Composable RowScope.() -> Unit = { Icon(icon, null, Modifier.size(18.dp)); Text(label, Modifier.padding(start = 4.dp)) }
    if (checked) Button(onToggle, enabled = enabled && !readOnly, content = content) else OutlinedButton(onToggle, enabled = enabled && !readOnly, content = content)
}

/**
 * The call's audio outputs (AudioRouteLabel names each), the one in use marked; picking one hides the sheet and then
 * selects it (ClipboardAndUploadAction kind 0, then DispatchingLambda kind 2).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AudioOutputSheet(uiState: CallUiState, viewModel: CallViewModel, visible: MutableState<Boolean>) {
    val sheet = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val select = remember(viewModel) { DispatchingLambda(2, viewModel, visible) }
    ModalBottomSheet({ visible.value = false }, sheetState = sheet) {
        uiState.audioWarning?.let { Text(it, Modifier.padding(16.dp)) }
        uiState.audioDevices.forEach { device ->
            ListItem(
                headlineContent = AudioRouteLabel(device) as @Composable () -> Unit,
                leadingContent = { RadioButton(device.id == uiState.activeAudioDevice?.id, null) },
                modifier = Modifier.clickable { ClipboardAndUploadAction(scope, sheet, select, device, 0)() },
            )
        }
    }
}

/** Two lines of the call screen, [title] over [subtitle] (DualModeContent kind 0 restarts it). */
@Composable
fun DualModeContent(title: String, subtitle: String) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Text(title)
    Text(subtitle)
}
