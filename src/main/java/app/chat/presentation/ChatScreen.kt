package app.chat.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.TextField
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.ui.ChatComposerBar
import app.chat.ui.ForwardSheet
import app.chat.ui.MessageContent
import app.friends.DefaultLinkPreviewRepository
import androidx.compose.runtime.mutableStateMapOf
import providers.LinkPreview
import util.firstUrlOrNull
import kotlinx.coroutines.flow.first
import app.chat.ui.ViewOnceScreen
import app.chat.ui.MediaViewer
import app.chat.ui.TranslateDialog
import androidx.lifecycle.viewmodel.compose.viewModel as storedViewModel
import messages.TranslationService
import presentation.TranslateViewModel
import app.chat.ui.rememberDocumentSaver
import app.chat.ui.showSaveStatus
import app.chat.ui.showDownloadStatus
import app.chat.ui.DocumentOpenState
import app.solronix.attachment.rememberAttachmentHandler
import app.solronix.core.model.MessageStatus
import app.preferences.ChatBackground
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.solronix.core.model.MessageType
import kotlinx.coroutines.launch
import app.solronix.core.model.Message

/**
 * Route chat/{conversationId}: the title bar, the messages (newest at the bottom) and the composer
 * bar, whose send button sends the input through [ChatViewModel.sendMessage]. A long press opens
 * MessageActionsSheet (reply, edit, forward, copy, react, save privately, save a file to the device, info, select, delete) with
 * pin, star, report and block below it. Each message's body is
 * MessageContent (text with its link preview, voice, photo, video, file, location, contact, call, poll). Scrolling to the top loads older pages;
 * the title shows when the other member types.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ChatScreen(onBack: () -> Unit, onInfo: () -> Unit, viewModel: ChatViewModel = hiltViewModel(), infoViewModel: ChatInfoViewModel? = null,
               onRecord: (String, String, String, String) -> Unit = { _, _, _, _ -> }) {
    val messages by viewModel.messages.collectAsState()
    val conversation by remember { viewModel.friendsRepository.friendFlow(viewModel.conversationId) }.collectAsState(null)
    val me = viewModel.currentUserId()
    val typing by viewModel.isOtherTyping.collectAsState()
    val listState = rememberLazyListState()
    // Message actions
    val selected by viewModel.selectedMessage.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    val forwarding = remember { mutableStateOf<Message?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    // In-chat search: the list body shows the search field and the hits.
    val searching by viewModel.isSearching.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val hits by viewModel.searchResults.collectAsState()
    // Select messages: a tap ticks a message; the top bar's menu (MessageMenuContent) acts on the ticked ones.
    val selecting = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf(setOf<String>()) }
    val info = remember { mutableStateOf<Message?>(null) }
    val viewing = remember { mutableStateOf<Message?>(null) }
    val viewingMedia = remember { mutableStateOf<Message?>(null) }
    val ticked = { messages.filter { it.id in selectedIds.value } }
    val endSelection = { selecting.value = false; selectedIds.value = emptySet() }
    LaunchedEffect(error) {
        error?.let { snackbarHostState.showSnackbar(it); viewModel.errorMessage.value = null }
    }
    // Pin, star, report and block one message; save a file to the device.
    val pinnedId by viewModel.pinnedMessageId.collectAsState()
    val starred by viewModel.starredIds.collectAsState()
    val reporting = remember { mutableStateOf(false) }
    val saver = rememberDocumentSaver()
    val opener = rememberAttachmentHandler()
    val translating = remember { mutableStateOf<Message?>(null) }
    val translator = storedViewModel { TranslateViewModel(TranslationService(viewModel.privacyApi.client, viewModel.privacyApi.config, viewModel.privacyApi.session)) }
    // The chat's background (its own, else the app-wide one), dimmed by the sheet's switch.
    val wallpapers = remember { mutableStateOf(false) }
    val background by remember { viewModel.settingsPreferences.chatBackground(viewModel.conversationId) }.collectAsState(null)
    val dimmed by remember { viewModel.wallpaperDimmed }.collectAsState(false)
    val notice = infoViewModel?.snackbarFlow?.collectAsState()?.value
    LaunchedEffect(notice) {
        notice?.let { snackbarHostState.showSnackbar(it); infoViewModel?.clearSnackbar() }
    }
    // The view state the header and the list body read (as the route body builds it for ChatScreenContent2).
    val state = remember { mutableStateOf(ChatUiState()) }
    state.value = ChatUiState(viewModel.conversationId, conversation?.titleFor(me) ?: "Chat", messages = messages.asReversed(), currentUserId = me,
        isOtherTyping = typing, isSearching = searching, searchQuery = query, searchResults = hits.orEmpty(),
        chatBackground = background?.background ?: ChatBackground.DEFAULT, isMuted = conversation?.isMuted == true, wallpaperDimmed = dimmed)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (selecting.value) Text("${selectedIds.value.size} selected")
                    else Column(Modifier.clickable(onClick = onInfo)) {
                        Text(conversation?.titleFor(me) ?: "Chat")
                        if (typing) Text("typing\u2026", style = MaterialTheme.typography.labelSmall)
                    }
                },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = {
                    ChatTopBarActions(false, { _, _ -> }, state, false, false, viewModel, { onInfo() }, selecting, onInfo,
                        { ticked().firstOrNull()?.let { viewModel.copyMessage(it, clipboard, scope, snackbarHostState) }; endSelection() },
                        { ticked().forEach(viewModel::deleteForMe); endSelection() }, selectedIds,
                        { forwarding.value = ticked().minByOrNull { it.createdAt }; endSelection() }, wallpapers)
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        ChatScreenContent(padding, viewModel, onRecord, null, null, null, null, null, null, {}, {}, state, listState, opener, scope, null,
            selecting, selectedIds, null, viewing, viewingMedia, null, null, null, null, null, null, null, null, null, null, null)
    }
    // Message actions: the sheet of the long-pressed message, then the forward picker.
    selected?.let { message ->
        val mine = message.senderId == me
        val act = { action: () -> Unit -> { viewModel.setSelectedMessage(null); action() } }
        // A daily record (note, event, task, reminder, expense) seeded with the message, linked to it (MessageShareNavigator).
        val record = { kind: String -> act { onRecord(kind, message.text.orEmpty(), viewModel.conversationId, message.id) } }
        ModalBottomSheet(onDismissRequest = { viewModel.setSelectedMessage(null) }) {
            // The actions MessageActionsSheet has no slot for (ChatScreenContent2 hands them to MessageActionSheet), above it.
            if (message.remoteId != null) {
                ActionItem(Icons.Default.PushPin, if (message.remoteId == pinnedId) "Unpin" else "Pin", act { viewModel.pinMessage(message) })
                ActionItem(Icons.Default.Star, if (message.remoteId in starred) "Unstar" else "Star", act { viewModel.starMessage(message) })
            }
            if (!mine && infoViewModel != null) {
                ActionItem(Icons.Default.Flag, "Report", act { reporting.value = true })
                ActionItem(Icons.Default.Block, "Block sender", act { infoViewModel.blockSender(message) }, MaterialTheme.colorScheme.error)
            }
            MessageActionsSheet(message, me, mine && message.type == MessageType.TEXT && !message.isDeleted, !message.text.isNullOrEmpty(), false,
                mine && message.remoteId != null, act { viewModel.replyTo.value = message }, act { viewModel.editMessage(message) },
                act { forwarding.value = message }, act { viewModel.copyMessage(message, clipboard, scope, snackbarHostState) },
                act { viewModel.viewModelScope.launch { viewModel.saveMessage(message) } }, act { saver.save(message) }, record("note"), record("event"), record("task"), record("reminder"), record("expense"),
                act { translating.value = message }, {}, {}, {}, {}, {}, {},
                act { info.value = message }, { viewModel.startSelection(message, selecting, selectedIds) }, act { viewModel.deleteForMe(message) },
                act { viewModel.deleteForEveryone(message) }, { emoji -> act { viewModel.react(message, emoji) }() }, emptyList(),
                remember { mutableStateOf(false) })
        }
    }
    viewing.value?.let { ViewOnceScreen(it, { viewing.value = null }) }
    translating.value?.let { TranslateDialog(it.text.orEmpty(), { translating.value = null }, translator) }
    viewingMedia.value?.let { media ->
        val close = { viewingMedia.value = null }
        MediaViewer(media, close, { close(); forwarding.value = it }, { close(); viewModel.deleteForMe(it) },
            { uris -> close(); if (media.type == MessageType.VIDEO) uris.forEach { viewModel.sendMedia(it, "video", "") } else ChatMediaSender(viewModel, mutableStateOf(null))(uris, "", false) },
            { close(); state.value.filteredMessages.asReversed().indexOf(media).takeIf { it >= 0 }?.let { scope.launch { listState.animateScrollToItem(it) } } }, close)
    }
    if (reporting.value && infoViewModel != null) AlertDialog({ reporting.value = false }, {}, dismissButton = { TextButton({ reporting.value = false }) { Text("Cancel") } },
        title = { Text("Report") }, text = { ReportReasonContent(infoViewModel, reporting) })
    showSaveStatus(saver.state.value, ActionSheetDismissRef(saver))
    showDownloadStatus(opener.state.value) { opener.state.value = DocumentOpenState.Idle }
    if (wallpapers.value) ChatWallpaperSheet(background?.background ?: ChatBackground.DEFAULT, dimmed,
        { scope.launch { selectChatBackground(viewModel, it) } }, { wallpapers.value = false; scope.launch { resetChatBackground(viewModel) } },
        { wallpapers.value = false; viewModel.setWallpaperDimmed(it) },
        { wallpapers.value = false })
    info.value?.let { MessageInfoDialog(it, viewModel.conversationId) { info.value = null } }
    forwarding.value?.let { message ->
        ForwardSheet(message, { forwarding.value = null }, { sent ->
            forwarding.value = null
            scope.launch { ForwardResultEffect(snackbarHostState, sent)() }
        })
    }
}
