/*
 * Builds one chat's screen from a ChatViewModel and an optional ChatInfoViewModel. It collects the
 * view models' flows into state, creates the activity-result launchers, and remembers the flags
 * and message slots the content reads and writes, then passes all of them by position to
 * ChatScreenContent2. Message actions come back through onAction. It either changes local state
 * (report, translate), calls the info model (block), opens a profile, or forwards a record.
 * Selection mode is owned here, and each of the four selection lambdas acts on the selected ids
 * and then resets the mode as needed. The report and translate dialogs are drawn after the
 * content, so they sit above it.
 */
package app.chat.screen

import app.solronix.ui.ClientSetupLambda
import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel as storedViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.chat.presentation.ChatInfoViewModel
import app.chat.presentation.ChatScreenContent2
import app.chat.presentation.ChatUiState
import app.chat.presentation.ChatViewModel
import app.chat.presentation.LocalChatViewModel
import app.chat.presentation.ReportReasonContent
import app.chat.presentation.SelectionActionRow
import app.chat.presentation.blockSender
import app.chat.presentation.wallpaperDimmed
import app.chat.ui.ChatRepository
import app.chat.ui.LoadingState
import app.chat.ui.TranslateDialog
import app.chat.ui.rememberDocumentSaver
import app.solronix.attachment.rememberAttachmentHandler
import app.solronix.core.model.Message
import app.solronix.navigation.CallNavigator
import messages.TranslationService
import presentation.TranslateViewModel

/**
 * Route chat/{conversationId} (AppNavigationDispatcher kind 2): creates the chat's states, launchers and helpers
 * and shows ChatScreenContent2 with them. The sheet's report, block, sender and translate actions and the records
 * pushed from a message ([onRecord]: kind, text, chat, message) come back here.
 */
class ChatScreenContent(
    private val navController: NavHostController,
    private val calls: CallNavigator,
    private val openProfile: (String) -> Unit,
    private val activeCall: (String, Boolean) -> Unit,
    private val onRecord: (String, String, String, String) -> Unit,
    private val openWallet: () -> Unit,
) {
    /**
     * Both view models come from Hilt, scoped to the current back-stack entry, so on this route
     * info is non-null and report and block have a target.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) = Show(hiltViewModel(), hiltViewModel())

    /** The chat of [vm]; report and block go through [info] (none: the sheet's report and block do nothing). */
    @Composable
    fun Show(vm: ChatViewModel, info: ChatInfoViewModel?) {
        val context = LocalContext.current
        // Remembered so one snackbar host outlives recompositions; every notice below shows
        // through it.
        val snackbar = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        val messages by vm.messages.collectAsState()
        val typing by vm.isOtherTyping.collectAsState()
        val query by vm.searchQuery.collectAsState()
        // The flow is remembered so collectAsState keeps a single subscription; false is used
        // until it emits.
        val dimmed by remember { vm.wallpaperDimmed }.collectAsState(false)
        // The chat's state as ChatViewModel's combiners put it together (chatStateCombiner2), with the wallpaper's dim switch.
        val uiState by vm.uiState.collectAsState()
        // The state object is created once and overwritten on every recomposition, so
        // ChatScreenContent2 keeps one MutableState whose value follows the latest uiState with
        // the dim flag merged in.
        val conversationState = remember { mutableStateOf(ChatUiState()) }
        conversationState.value = uiState.copy(wallpaperDimmed = dimmed)
        val error by vm.errorMessage.collectAsState()
        // The effect is keyed on the message, so each new one shows once. Clearing the flow
        // afterwards means a later identical text changes the key again; otherwise an equal value
        // would not restart the effect.
        LaunchedEffect(error) { error?.let { snackbar.showSnackbar(it); vm.errorMessage.value = null } }
        val chatNotice by vm.snackbarMessages.collectAsState()
        // Same show-then-clear pattern for the chat's own notices.
        LaunchedEffect(chatNotice) { chatNotice?.let { snackbar.showSnackbar(it); vm.snackbarMessages.value = null } }
        // With no info model, notice is null and the effect does nothing.
        val notice = info?.snackbarFlow?.collectAsState()?.value
        LaunchedEffect(notice) { notice?.let { snackbar.showSnackbar(it); info?.clearSnackbar() } }

        // The flow is remembered for one subscription, and an empty list is used until it emits;
        // shareTargets is reassigned on each pass to mirror it.
        val chats by remember { vm.friendsRepository.friendsFlow() }.collectAsState(emptyList())
        val shareTargets = remember { mutableStateOf(chats) }
        shareTargets.value = chats
        val selectionMode = remember { mutableStateOf(false) }
        val selectedIds = remember { mutableStateOf(setOf<String>()) }
        // Each call of these local helpers gets its own slot, because remember is keyed by
        // position in the composition; the order of the calls below must therefore stay fixed.
        @Composable fun flag() = remember { mutableStateOf(false) }
        @Composable fun message() = remember { mutableStateOf<Message?>(null) }
        val wallpaperSheet = flag()
        val viewOnce = message(); val viewer = message(); val forward = message(); val banner = message()
        val membersMessage = message(); val infoMessage = message()
        val captured = remember { mutableStateOf<Uri?>(null) }
        val reviewed = remember { mutableStateOf<LoadingState?>(null) }
        val reviewedFile = remember { mutableStateOf<Pair<Uri, String>?>(null) }
        val album = remember { mutableStateOf<List<Uri>?>(null) }
        val editDraft = remember { mutableStateOf("") }
        val pendingCapture = remember { mutableStateOf<Uri?>(null) }
        // TakePicture reports only success, so the Uri comes from pendingCapture, which must hold
        // the target before the camera launches. A cancelled capture leaves captured unchanged.
        val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) captured.value = pendingCapture.value }
        // A cancelled pick returns null and changes nothing; a chosen file is tagged "file" for
        // the review state.
        val files = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { reviewedFile.value = it to "file" } }
        // The answer is not read here: the first-commit no-op ClientSetupLambda.
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), ClientSetupLambda())
        // Remembered, so ChatRepository is built once with the launchers and the pending-capture
        // state from the first composition.
        val chatRepository = remember { ChatRepository(context, camera, files, pendingCapture, permission) }
        val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
        val opener = rememberAttachmentHandler()
        val saver = rememberDocumentSaver()
        val clipboard = LocalClipboardManager.current
        val reporting = flag()
        val translating = message()
        // Looks up the message by id in the current list; if it is gone, block does nothing and a
        // record gets empty text. Any action other than the four named ones becomes a record with
        // the view model's current recordKind. Example: ("translate", chat, "m1", sender) stores
        // message m1 in translating, which opens TranslateDialog below.
        val onAction: (String, String, String, String) -> Unit = { action, chat, messageId, senderId ->
            val target = messages.firstOrNull { it.id == messageId }
            when (action) {
                "report" -> reporting.value = true
                "block" -> target?.let { info?.blockSender(it) } ?: Unit
                "profile" -> openProfile(senderId)
                "translate" -> translating.value = target
                else -> onRecord(vm.recordKind.value, target?.text.orEmpty(), chat, messageId)
            }
        }
        // Deletes each selected message for this user only, then leaves selection mode and clears
        // the ids.
        val deleteSelected = { vm.messages.value.filter { it.id in selectedIds.value }.forEach(vm::deleteForMe); selectionMode.value = false; selectedIds.value = emptySet() }
        // Copies only the first selected message in list order, and selection mode stays on.
        val copySelected = { vm.messages.value.filter { it.id in selectedIds.value }.firstOrNull()?.let { vm.copyMessage(it, clipboard, scope, snackbar) }; Unit }
        // Forwards a single message, the earliest by createdAt: with ids {a, b} created at 5 and
        // 3, b is forwarded. It leaves selection mode but keeps the ids.
        val forwardSelected = { forward.value = vm.messages.value.filter { it.id in selectedIds.value }.minByOrNull { it.createdAt }; selectionMode.value = false }
        val cancelSelection = { selectionMode.value = false; selectedIds.value = emptySet() }
        val selectionMenu = flag()
        // Arguments are positional and must match ChatScreenContent2's parameter order. The
        // unnamed flag() and remember calls add slots whose positions must also stay stable.
        val content = ChatScreenContent2({ navController.navigateUp() }, { navController.navigate("chat_info/" + vm.conversationId) }, snackbar,
            chatRepository, vm, { permission.launch(Manifest.permission.READ_CONTACTS) }, opener, saver, conversationState, selectionMode, selectedIds,
            calls, { navController.navigate("chat_info/$it") },
            deleteSelected, copySelected, forwardSelected, cancelSelection,
            wallpaperSheet, onAction, context, permission, permissions, permission, permissions, {}, {}, rememberLazyListState(), scope,
            remember { mutableStateOf(null) }, viewOnce, viewer, rememberUpdatedState(typing), remember { mutableStateOf(0) },
            remember { mutableStateOf("") }, remember { mutableStateOf(query) }, flag(), flag(), flag(),
            editDraft, flag(), flag(), flag(), forward, album, reviewed, reviewedFile, captured, vm.shareDialog,
            shareTargets, clipboard, membersMessage, banner, infoMessage)
        // Descendants that read LocalChatViewModel receive this view model.
        CompositionLocalProvider(LocalChatViewModel provides vm) {
            // Select several: the selected messages' row in the composer's place, below the chat so that no message is under it.
            Column {
                // weight(1f) gives the chat all the height left after the selection row.
                BoxWithConstraints(Modifier.weight(1f)) { with(content) { renderChatContent() } }
                // The paddings keep the row above the navigation bar and the keyboard.
                if (selectionMode.value) Box(Modifier.navigationBarsPadding().imePadding()) {
                    // The row's menu opens by setting selectionMenu and closes by clearing it.
                    SelectionActionRow(copySelected, forwardSelected, deleteSelected, cancelSelection, { selectionMenu.value = true },
                        selectionMenu.value, { selectionMenu.value = false }, cancelSelection)
                }
            }
        }
        // Shown only when an info model exists. The confirm slot is empty, and ReportReasonContent
        // receives both the info model and the reporting flag.
        if (reporting.value && info != null) AlertDialog({ reporting.value = false }, {}, dismissButton = { TextButton({ reporting.value = false }) { Text("Cancel") } },
            title = { Text("Report") }, text = { ReportReasonContent(info, reporting) })
        // A non-null target opens the dialog, and dismissing sets it back to null. storedViewModel
        // keeps the TranslateViewModel in the current ViewModelStoreOwner, so its factory runs
        // only when none exists yet and later targets reuse it.
        translating.value?.let { target ->
            val translator = storedViewModel { TranslateViewModel(TranslationService(vm.privacyApi.client, vm.privacyApi.config, vm.privacyApi.session)) }
            TranslateDialog(target.text.orEmpty(), { translating.value = null }, translator)
        }
    }
}
