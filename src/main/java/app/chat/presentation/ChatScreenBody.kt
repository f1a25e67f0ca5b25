package app.chat.presentation

import androidx.compose.ui.draw.paint
import android.content.Context
import app.ui.route.ScreenAction
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.chat.ui.MessageActionListener
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewModelScope
import app.chat.ui.ActionBanner
import app.chat.ui.SelectionDispatcher
import app.chat.ui.ChatRepository
import app.chat.ui.DocumentOpener
import app.fetch.Fetcher
import app.friends.CachedLoader
import dispatch.DefaultDispatchers
import app.solronix.core.model.Message
import app.solronix.navigation.CallNavigator
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import providers.LinkPreview

/** The chat route's view model, for the action sheet's own-message actions and its save privately. */
val LocalChatViewModel = staticCompositionLocalOf<ChatViewModel?> { null }

/** The chats' link previews, the last 64 pages kept while the app runs. */
private val linkPreviewCache = CachedLoader(Fetcher(DefaultDispatchers()))

/**
 * The chat header's actions: schedule, then the first-commit bar [ChatScaffoldContent] (in selection mode
 * the ticked messages' menu and its close; else calls in a direct chat, search and the overflow menu).
 */
@Composable
fun ChatTopBarActions(
    canCall: Boolean, calls: CallNavigator, conversationState: MutableState<*>, showAvatar: Boolean, isDirect: Boolean,
    actions: ChatViewModel, onChatInfo: (String) -> Unit, selectionMode: MutableState<Boolean>, onDeleteSelected: () -> Unit,
    onCopySelected: () -> Unit, onForwardSelected: () -> Unit, selectedIds: MutableState<Set<String>>, onCloseSelection: () -> Unit,
    wallpaperSheet: MutableState<Boolean>,
) {
    val scheduling = remember { mutableStateOf(false) }
    Row {
        if (!selectionMode.value) {
            IconButton(onClick = { scheduling.value = true }) { Icon(Icons.Default.Schedule, "Schedule message") }
        }
        @Suppress("UNCHECKED_CAST")
        ChatScaffoldContent(canCall, calls, conversationState as MutableState<ChatUiState>, showAvatar, isDirect, actions, onChatInfo,
            selectionMode, onDeleteSelected, onCopySelected, onForwardSelected, selectedIds, onCloseSelection, wallpaperSheet)(this)
    }
    if (scheduling.value) ScheduleMessageDialog(app.realtime.scheduleDraftHandler(actions, scheduling), { scheduling.value = false })
    ChatDeletePrompt(actions)
}

/**
 * The chat bar's search toggle and overflow menu ([chatMenuContent2]: [onClose] opens the chat background, [onSelect]
 * and [onTap] the chat's info); [onInfoClick] and [onMenuClick] are the voice and video calls the bar shows no button for.
 */
@Composable
fun ChatScreenTopBar(
    onSearchToggle: () -> Unit, onMuteToggle: () -> Unit, onClose: () -> Unit, onSelect: () -> Unit, onTap: () -> Unit,
    isMuted: Boolean, onInfoClick: (() -> Unit)?, onMenuClick: (() -> Unit)?,
) {
    val menu = remember { mutableStateOf(false) }
    IconButton(onClick = onSearchToggle) { Icon(Icons.Default.Search, "Search messages") }
    IconButton(onClick = { menu.value = true }) { Icon(Icons.Default.MoreVert, "More options") }
    DropdownMenu(menu.value, { menu.value = false }) {
        chatMenuContent2(onInfoClick, onMenuClick, onSearchToggle, isMuted, onMuteToggle, onClose, onSelect, onTap, menu)
    }
}

/** The ticked messages' menu items (delete, copy, forward). */
@Composable
fun ColumnScope.SelectionMenuItems(
    onDelete: () -> Unit, onCopy: () -> Unit, onForward: () -> Unit, chatState: MutableState<ChatUiState>,
    selectedIds: MutableState<Set<String>>, expanded: MutableState<Boolean>,
) = MessageMenuContent(onDelete, onCopy, onForward, chatState, selectedIds, expanded)(this)

/**
 * The chat's messages (newest at the bottom) under the pinned message and the search field, and the composer bar.
 * A tap opens a photo or video in the viewer ([viewOnceState] for a view-once photo, else [mediaViewerState]) or
 * a file in another app, or ticks the message while selecting; a long press opens the action sheet. Scrolling to
 * the top loads older pages; the files browser's pick (scrollToMessage), another chat's file, is sent here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatScreenContent(
    inner: PaddingValues, actions: ChatViewModel, onRecord: (String, String, String, String) -> Unit, chatRepository: ChatRepository?,
    context: Context?, contactPermission: ManagedActivityResultLauncher<String, Boolean>?,
    locationPermissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>?,
    micPermission: ManagedActivityResultLauncher<String, Boolean>?,
    storagePermissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>?, onMediaClick: () -> Unit, onFileClick: () -> Unit,
    conversationState: MutableState<*>, listState: LazyListState, opener: DocumentOpener, scope: CoroutineScope, calls: ((String, Boolean) -> Unit)?,
    selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<String>>, selectedMessageState: MutableState<*>?,
    viewOnceState: MutableState<Message?>, mediaViewerState: MutableState<Message?>, isTypingState: State<Boolean>?,
    unreadCountState: MutableState<Int>?, draftTextState: MutableState<String>?, searchQueryState: MutableState<*>?,
    filesBrowserState: MutableState<Boolean>?, contactPickerState: MutableState<Boolean>?, searchDialogState: MutableState<Boolean>?,
    editDraftState: MutableState<String>?, editDialogState: MutableState<Boolean>?, textDialogState: MutableState<Boolean>?,
    membersSheetState: MutableState<Boolean>?,
) {
    val state = conversationState.readChatViewState()
    val me = state.currentUserId
    val messages = state.filteredMessages.asReversed()
    val text by actions.inputText.collectAsState()
    val reply by actions.replyTo.collectAsState()
    val editing by actions.editingMessage.collectAsState()
    val recording by actions.recordingState.collectAsState()
    val pinnedId by actions.pinnedMessageId.collectAsState()
    val starred by actions.starredIds.collectAsState()
    // Near the oldest shown message with more to load (ScreenAction kind 1).
    @Suppress("UNCHECKED_CAST")
    val atTop = remember { derivedStateOf(ScreenAction(1, listState, conversationState) as () -> Boolean) }
    LaunchedEffect(atTop.value, state.messages.size) { actions.loadOlder(atTop) }
    // The route's unread counter: a newest message that arrives while the newest isn't shown counts (UnreadCounterIncrement),
    // showing the newest clears it (ChatRouteSuspendLambda).
    val atBottom = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    @Suppress("UNCHECKED_CAST")
    if (unreadCountState != null) {
        LaunchedEffect(state.messages.lastOrNull()?.id) { (UnreadCounterIncrement(conversationState, atBottom, unreadCountState, null) as suspend CoroutineScope.() -> Unit)(this) }
        LaunchedEffect(atBottom.value) { (ChatRouteSuspendLambda(atBottom, unreadCountState, null) as suspend CoroutineScope.() -> Unit)(this) }
    }
    val scrollTarget by actions.scrollTarget.collectAsState()
    // The files browser's view model (the sheet's own in ChatScreenContent2) once it opens: its Send selected item names
    // another chat's file (the sheet hides this chat's own), which is sent here (forwardMessageCoroutine).
    var browser by remember { mutableStateOf<AttachmentBrowserViewModel?>(null) }
    if (filesBrowserState?.value == true) browser = androidx.hilt.navigation.compose.hiltViewModel()
    LaunchedEffect(scrollTarget) {
        val index = messages.indexOfFirst { it.id == scrollTarget || it.remoteId == scrollTarget }
        actions.scrollTarget.value = null
        if (index < 0) scrollTarget?.let { id -> browser?.let { actions.sendBrowsedFile(it, id) } }
        // The typing row, while shown, stands before the messages (ChatRouteEffect).
        @Suppress("UNCHECKED_CAST")
        if (index >= 0) ChatRouteEffect(listState, index, conversationState as MutableState<ChatUiState>)
    }
    // Link previews by URL (unless turned off in the chat settings), each page asked for once through the app's CachedLoader.
    val linkPreviews = linkPreviewCache
    val previews = remember { mutableStateMapOf<String, LinkPreview?>() }
    val background = (state.wallpaper.color?.let { Color(it) } ?: MaterialTheme.colorScheme.background).let { if (state.wallpaperDimmed) lerp(it, Color.Black, 0.3f) else it }
    // The app-wide photo, where this chat draws it (UseGlobalBackgroundContinuation), lies over the colour.
    val photo by remember { actions.backgroundPhoto }.collectAsState(null)
    val photoPainter = coil.compose.rememberAsyncImagePainter(photo)
    val dim = if (state.wallpaperDimmed) androidx.compose.ui.graphics.ColorFilter.tint(Color(0x4D000000), androidx.compose.ui.graphics.BlendMode.SrcAtop) else null
    Column(Modifier.fillMaxSize().padding(inner).background(background)
        .then(if (photo != null) Modifier.paint(photoPainter, contentScale = androidx.compose.ui.layout.ContentScale.Crop, colorFilter = dim) else Modifier)) {
        state.messages.firstOrNull { it.remoteId != null && it.remoteId == pinnedId }?.let { pinned ->
            ActionBanner("Pinned: " + pinned.text.orEmpty(), { actions.pinMessage(pinned) }) { ChatListener(messages, scope, listState, 0)(pinned) }
        }
        if (state.isSearching) TextField(state.searchQuery, { actions.searchQuery.value = it }, Modifier.fillMaxWidth().testTag("chat-search-input"),
            placeholder = { Text("Search messages") }, singleLine = true)
        // The list is the first-commit ChatListContent: the typing row while the other side types (and no search runs), a row
        // per message (MessageListItem), the older page's spinner while it loads.
        val onTap = { message: Message ->
            if (selectionMode.value) selectedIds.value = selectedIds.value.let { if (message.id in it) it - message.id else it + message.id }
            else if (message.isViewOnce) viewOnceState.value = message else if (message.isMedia()) mediaViewerState.value = message
            else if (message.isFile && message.status == MessageStatus.SENT) opener.open(message)
        }
        val onLink = { url: String ->
            if (url !in previews) { previews[url] = null; scope.launch { if (actions.settingsCenter.linkPreviews.first()) previews[url] = linkPreviews.fetchParticipant(url) } }
        }
        @Suppress("UNCHECKED_CAST")
        val list = ChatListContent(state.isOtherTyping && !state.isSearching, messages, state.isLoadingOlder, state.title, state.conversationId, me,
            state.subtitle.orEmpty(), emptyList(), "", selectionMode.value, state.searchQuery, state.messages.filter { it.remoteId != null && it.remoteId in starred },
            state.errorMessage != null, selectedIds.value, onTap, actions::retryMessage, {}, {}, { m, option -> actions.handleAction(m, option.toInt()) },
            { quoted -> actions.scrollTarget.value = quoted.id },
            { _, _ -> }, actions::setSelectedMessage, actions::stopLiveShare, onLink, previews as Map<String, Any>)
        LazyColumn(Modifier.weight(1f), listState, reverseLayout = true) {
            list(this)
            // A chat with nothing in it yet shows its placeholder (ChatSocketBuilder kind 0).
            if (state.messages.isEmpty() && !state.isSearching) item { remember { ChatSocketBuilder(0) }(currentComposer, 0) }
        }
        SplitBillDialog(actions.splitBillDialog, state, actions)
        unreadCountState?.let { count ->
            AnimatedSection(count.value > 0, count.value, remember(scope, listState) { ActionRunLambda(0, scope, listState).let { { it(); Unit } } }, Modifier.fillMaxWidth())
        }
        // The edited message turns send into "Save edit"; the reply shows as the pending preview.
        val inputHandler = remember { ChatInputHandler(1, actions, ChatViewModel::class.java, "onInputChanged", "onInputChanged(Ljava/lang/String;)V", 0) }
        val textChanged = remember { InputTextChangedHandler(actions) }
        // Send: an edit is saved, else the text goes (as a message request to someone who is no friend yet).
        val sendHandler = remember { SendMessageHandler(0, actions, ChatViewModel::class.java, "sendMessage", "sendMessage()V", 0) }
        // While selecting, the route shows the selection row (SelectionActionRow) in the composer's place.
        // The composer's mic records once the microphone is allowed, as the attach sheet's voice choice does.
        val context = LocalContext.current
        val mic = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), ChatCallback2(actions, 0))
        val record = remember(actions, mic) { AudioPermissionAction(context, actions, mic) as () -> Unit }
        // The composer and its attach sheet (SelectionDispatcher.renderScreen), with the attach menu's pickers (ChatAttachMenu).
        ChatAttachMenu(actions, filesBrowserState) { photos, viewOnce, video, file, audio, browse, location, poll, contact, people, voice, stopVoice, stopLive ->
            if (!selectionMode.value) SelectionDispatcher.renderScreen(text, { inputHandler(it); textChanged(it) }, { sendHandler() }, editing,
                { actions.cancelEdit() }, reply, { actions.replyTo.value = null }, record, photos, viewOnce,
                video, file, audio, browse, recording.isActive, recording.elapsedMs, recording.levels, CancelRecordingFunction(actions),
                StopRecordingFunction(actions), location, poll, contact, people, voice, stopVoice, stopLive, true, Modifier, currentComposer, 0)
        }
    }
}

/**
 * The long-pressed message's actions: pin, star, report and block above MessageActionsSheet's (reply, edit, forward,
 * copy, save, records, translate, info, select, delete, react). Each action closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageActionSheet(
    message: Message, conversationId: String, isGroup: Boolean, onDismiss: () -> Unit, onReply: () -> Unit, onReact: (String) -> Unit,
    onEdit: () -> Unit, onForward: () -> Unit, onCopy: () -> Unit, onPin: () -> Unit, onStar: () -> Unit, onDeleteForMe: () -> Unit,
    onSaveToDevice: () -> Unit, onReport: () -> Unit, onBlock: () -> Unit, onDeleteForEveryone: () -> Unit, onOpenSender: () -> Unit,
    onMention: () -> Unit, onShowBanner: () -> Unit, onShare: () -> Unit, onOpenExternally: () -> Unit, onRequestPermission: () -> Unit,
    onTranslate: () -> Unit, onRecord: () -> Unit, onEditText: () -> Unit, onInfo: () -> Unit, onSelect: () -> Unit,
    viewModel: ChatViewModel? = LocalChatViewModel.current,
) {
    val userId = viewModel?.currentUserId().orEmpty()
    val mine = message.senderId == userId
    // The sheet closes, then the action runs on its message (ChatEffectLambda kind 0).
    val act = { action: () -> Unit -> viewModel?.let { ChatEffectLambda(it, MessageActionListener { action() }, message, 0) } ?: { onDismiss(); action() } }
    // The record's kind (note, event, task, reminder, expense) goes to the route through ChatViewModel.recordKind.
    val record = { kind: String -> { viewModel?.recordKind?.value = kind; onRecord() } }
    // Expense and event go through MessageAction (kinds 1 and 2), which hands on the kind, the text and the sender.
    val toRoute: (String, String, String?, String) -> Unit = { kind, _, _, _ -> record(kind)() }
    val eventMessageId = remember { mutableStateOf("") }
    val expense = viewModel?.let { MessageAction(it, toRoute, message, 1) } ?: record("expense")
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The plan prompt hands the message on as an event or a reminder (the record route of that kind); its icon hides it.
        val plan: (String, String, Long, String) -> Unit = { kind, _, _, _ -> record(kind)() }
        val planShown = remember(message.id) { mutableStateOf(viewModel != null && !message.text.isNullOrBlank()) }
        if (planShown.value) PlanConversionPrompt(AudioPermissionAction(viewModel, plan, message) as () -> Unit,
            ChatDispatchAction(viewModel, plan, message, 0) as () -> Unit, app.solronix.ui.PasswordVisibilityToggle(planShown, 1) as () -> Unit)
        if (message.remoteId != null) {
            ActionItem(Icons.Default.PushPin, "Pin", act(onPin))
            ActionItem(Icons.Default.Star, "Star", act(onStar))
        }
        ActionItem(Icons.Default.Share, "Share", onShare)
        if (!mine) {
            ActionItem(Icons.Default.Person, "View profile", onOpenSender)
            ActionItem(Icons.Default.Flag, "Report", onReport)
            ActionItem(Icons.Default.Block, "Block sender", onBlock, MaterialTheme.colorScheme.error)
        }
        MessageActionsSheet(message, userId, mine && message.type == MessageType.TEXT && !message.isDeleted, !message.text.isNullOrEmpty(), false,
            mine && message.remoteId != null, viewModel?.let { ChatActionLambda(0, it, message) } ?: act(onReply), act(onEdit), onForward, act(onCopy),
            act { viewModel?.run { viewModelScope.launch { saveMessage(message) } } }, onSaveToDevice, record("note"), MessageAction(message, toRoute, eventMessageId, 2), record("task"), record("reminder"), expense,
            onTranslate, act { viewModel?.splitBillDialog?.value = message }, {}, {}, {}, {}, {},
            onInfo, onSelect, act(onDeleteForMe), onDeleteForEveryone, { emoji -> act { onReact(emoji) }() }, emptyList(),
            remember { mutableStateOf(false) })
    }
}
