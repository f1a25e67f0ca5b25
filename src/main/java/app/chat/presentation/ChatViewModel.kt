package app.chat.presentation

import app.friends.toggleReaction
import android.media.MediaMetadataRetriever
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.delay
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.DefaultSavedPlacesRepository
import app.friends.WalletDataSource
import app.friends.SendTextContinuation
import app.network.ConnectivityMonitor
import app.preferences.SettingsCenterPreferences
import app.preferences.SettingsPreferences
import app.session.AuthSession
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.data.repository.sendMessage
import api.RealtimeApi
import api.RestApi
import call.CallRinger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import preferences.TransientPreferences
import repository.AnalyticsRepository
import repository.DefaultAccountRepository
import repository.DefaultConversationRepository
import repository.DefaultInviteRepository
import repository.DefaultMemberRepository
import sound.SoundPlayer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.withContext
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine
import app.preferences.ConversationDraftStore

// Argument order is ViewModelMap's (e5.R1). groupRepository is app.friends.DefaultGroupRepository, still out of the build.
class ChatViewModel(
    private val callRinger: CallRinger,
    val groupRepository: Any,
    val privacyApi: RestApi,
    val realtimeApi: RealtimeApi,
    savedStateHandle: SavedStateHandle,
    val messageRepository: DefaultMessageRepository,
    val friendsRepository: DefaultConversationRepository,
    private val memberRepository: DefaultMemberRepository,
    val mediaUploader: Any,
    private val analytics: AnalyticsRepository,
    val authRepository: DefaultAccountRepository,
    val savedMessageRepository: DefaultInviteRepository,
    private val friendsList: WalletDataSource,
    val placeRepository: DefaultSavedPlacesRepository,
    private val connectivity: ConnectivityMonitor,
    val settingsPreferences: SettingsPreferences,
    val settingsCenter: SettingsCenterPreferences,
    private val transient: TransientPreferences,
    private val soundPlayer: SoundPlayer,
    val context: Context,
) : ViewModel() {
    val conversationId: String = checkNotNull(savedStateHandle["conversationId"])
    val remoteChatService get() = messageRepository
    val messageService get() = mediaRepository
    val repository get() = messageRepository
    val sessionState: StateFlow<AuthSession?> = authRepository.observeState()
    // The number of messages shown; a loaded older page raises it.
    val messageCount = MutableStateFlow(50)
    val messages: StateFlow<List<Message>> = messageCount.transformLatest(ChatMessagesFlatMap(this))
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val inputText = MutableStateFlow(transient.drafts.draft(conversationId))
    val captionState = MutableStateFlow("")
    val replyTo = MutableStateFlow<Message?>(null)
    /** The attach sheet's open state: the composer's + and the chat bar's Attach open it (ChatAttachMenu). */
    val attachSheet = androidx.compose.runtime.mutableStateOf(false)
    /** A rename asked for: the record it names, else this chat (ChatDialogLambda kind 0 ends it). */
    class RenamePrompt(val record: String?)
    /** A picked video held for the review sheet; MediaEditLambda sends its edited form and clears it. */
    class PendingMedia(val uri: android.net.Uri)
    val errorMessage = MutableStateFlow<String?>(null)
    val pendingNoteMessage = MutableStateFlow<String?>(null)
    val pendingTitleMessage = MutableStateFlow<String?>(null)
    val recordingState = MutableStateFlow(RecordingState())
    var recorder: MediaRecorder? = null
    val locationPreview = MutableStateFlow<LocationPreview?>(null)

    // --- Older pages and typing ---
    val hasMoreMessages = MutableStateFlow(true)
    val loadingState = MutableStateFlow(false)
    val chatId get() = conversationId
    val draftStore: ConversationDraftStore get() = transient.drafts
    var typingJob: Job? = null
    val preferences = ChatPreferences(settingsCenter.typingIndicator.stateIn(viewModelScope, SharingStarted.Eagerly, true))

    /** The other member of a direct chat is typing. */
    val isOtherTyping: StateFlow<Boolean> = friendsRepository.friendFlow(conversationId)
        .flatMapLatest { chat -> chat?.otherMember(currentUserId())?.let { messageRepository.observeTyping(conversationId, it.userId) } ?: flowOf(false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun setTyping(isTyping: Boolean) {
        viewModelScope.launch { runCatching { messageRepository.setTyping(conversationId, currentUserId(), isTyping) } }
    }

    // The names OldestMessageLoader reads: the load flag, whether older pages remain, and the shown messages (state.a).
    @JvmField val isLoadingOlder = loadingState
    @JvmField val hasMoreOlder = hasMoreMessages
    @JvmField val state = ChatViewState(messages.map { ChatUiState(messages = it) }.stateIn(viewModelScope, SharingStarted.Eagerly, ChatUiState()))

    /** Loads the page before the oldest shown message while [visible], unless a load runs or none is left (OldestMessageLoader). */
    @Suppress("UNCHECKED_CAST")
    fun loadOlder(visible: State<Boolean> = mutableStateOf(true)) {
        viewModelScope.launch(block = OldestMessageLoader(this, visible, null) as suspend CoroutineScope.() -> Unit)
    }
    // --- end of older pages and typing ---

    init {
        viewModelScope.launch { ChatViewModelStartupCoroutine(this@ChatViewModel).run() }
    }

    /** Pulls the conversation's messages from the server. */
    fun refresh() {
        viewModelScope.launch { messageRepository.syncConversation(conversationId) }
    }

    fun currentUserId(): String = sessionState.value?.userId.orEmpty()

    /** Sends the trimmed input as a text (an edit in progress is saved instead); blank input sends nothing. */
    fun sendMessage() {
        if (editingMessage.value != null) return saveEdit()
        val text = inputText.value.trim()
        if (text.isEmpty()) return
        val reply = replyTo.value
        inputText.value = ""
        replyTo.value = null
        draftStore.clearDraft(chatId)
        typingJob?.cancel()
        setTyping(false)
        viewModelScope.launch {
            // The recipient is left blank: the chat's members receive it through the conversation.
            val result = SendTextContinuation(text, conversationId, currentUserId(), reply?.remoteId, sessionState.value?.displayName, null, messageRepository).run()
            if (result is app.load.state.LoadState.Failure) errorMessage.value = ErrorMapper.toMessage(result.error)
        }
    }

    // --- Message actions: the action sheet, edit, react, copy, delete ---
    val selectedMessage = MutableStateFlow<Message?>(null)
    val editingMessage = MutableStateFlow<Message?>(null)
    /** The message the delete-for-everyone prompt asks about (ChatDeletePrompt); its Delete is CallUiAction kind 1. */
    val messageToDelete = MutableStateFlow<Message?>(null)
    val errorState get() = errorMessage

    /** Opens the action sheet of [message]; null closes it. */
    fun setSelectedMessage(message: Message?) {
        selectedMessage.value = message
    }

    /** The name the sheet's Java actions call; null closes the sheet. */
    fun setActionMessage(message: Message?) = setSelectedMessage(message)
    fun setActiveMessage(message: Message?) = setSelectedMessage(message)
    fun setSelected(message: Message?) = setSelectedMessage(message)

    /** Starts a voice note (AudioPermissionAction, once the microphone is allowed). */
    fun startRecording() = startVoiceRecording()

    /** Puts [message]'s text in the input; the next send saves it as the edit. */
    fun editMessage(message: Message) {
        replyTo.value = null
        editingMessage.value = message
        inputText.value = message.text.orEmpty()
    }

    /** Leaves the edit: the input, and the chat's draft that ChatInputHandler kept of the edit's text, are cleared. */
    fun cancelEdit() {
        editingMessage.value = null
        inputText.value = ""
        draftStore.clearDraft(chatId)
    }

    /** Saves the trimmed input as the edited text; blank or unchanged input edits nothing. */
    fun saveEdit() {
        val message = editingMessage.value ?: return
        val text = inputText.value.trim()
        cancelEdit()
        if (text.isEmpty() || text == message.text) return
        report { messageRepository.editMessage(message.id, text) }
    }

    /** Adds this user's [emoji] to [message], or takes it back if it is there. */
    fun react(message: Message, emoji: String) {
        val me = currentUserId()
        report { messageRepository.toggleReaction(message.id, emoji, me) }
    }

    /** Sends the picked [uri] with [caption], as [type] ("image", "video", "audio", else a file; read from the uri when null). */
    fun sendAttachment(uri: android.net.Uri, caption: String, type: String?) =
        sendMedia(uri, type ?: context.contentResolver.getType(uri)?.substringBefore('/').orEmpty(), caption)

    /** The reaction picker's name for [react]. */
    fun sendReaction(message: Message, emoji: String) = react(message, emoji)

    fun copyMessage(message: Message, clipboard: ClipboardManager, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
        clipboard.setText(AnnotatedString(message.text.orEmpty()))
        scope.launch { CopySnackbarAction(snackbarHostState)() }
    }

    fun deleteForMe(message: Message) {
        viewModelScope.launch { deleteForMeCoroutine(message) }
    }

    fun deleteForEveryone(message: Message) {
        viewModelScope.launch { deleteMessageCoroutine(message, this@ChatViewModel) }
    }

    private fun report(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                errorMessage.value = ErrorMapper.toMessage(ErrorMapper.map(e))
            }
        }
    }
    // --- end of message actions ---

    // --- Pin and star one message: the chat's pinned message and this user's starred ones (server ids) ---
    val pinnedMessageId = MutableStateFlow<String?>(null)
    val starredIds = MutableStateFlow<Set<String>>(emptySet())

    /** Pins [message] in the chat for all its members; the pinned one is unpinned. */
    fun pinMessage(message: Message) {
        val id = message.remoteId ?: return
        val pin = id.takeUnless { it == pinnedMessageId.value }
        report { messageRepository.pinMessage(conversationId, pin); pinnedMessageId.value = pin }
    }

    /** Stars [message] for this user; a starred one is unstarred. */
    fun starMessage(message: Message) {
        val id = message.remoteId ?: return
        val star = id !in starredIds.value
        report {
            messageRepository.starMessage(currentUserId(), conversationId, id, star)
            starredIds.value = if (star) starredIds.value + id else starredIds.value - id
        }
    }

    init {
        report {
            pinnedMessageId.value = messageRepository.pinnedMessageId(conversationId)
            starredIds.value = messageRepository.starredMessageIds(currentUserId(), conversationId)
        }
    }

    // --- In-chat search: while a query is typed the list shows the stored messages holding it ---
    val isSearching = MutableStateFlow(false)
    val searchQuery = MutableStateFlow("")
    val searchRepository = ChatSearchRepository(messageRepository, conversationId)
    val searchResults: StateFlow<List<Message>?> = searchQuery.transformLatest(ChatSearchFlatMap(this))
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // --- The chat screen's reply action and the message the list scrolls to (scrollToMessage) ---
    val scrollTarget = MutableStateFlow<String?>(null)

    fun replyTo(message: Message) {
        setSelectedMessage(null)
        replyTo.value = message
    }

    // --- Scheduled messages: the input goes out at a chosen time (ScheduleSendContinuation) ---
    /** Schedules the trimmed input for [at]; blank input schedules nothing. */
    fun schedule(at: Long) {
        val draft = inputText.value.trim()
        if (draft.isEmpty()) return
        inputText.value = ""
        draftStore.clearDraft(chatId)
        viewModelScope.launch { scheduleSend(draft, at) }
    }

    /** Copies a picked item to the cache; (path, MIME type, size) or null if it can't be read. */
    fun resolveMedia(uri: Uri): Triple<String, String, Long>? = runCatching {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri) ?: "application/octet-stream"
        val file = File(context.cacheDir, "media-" + UUID.randomUUID())
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        Triple(file.path, mime, file.length())
    }.getOrNull()

    /** Re-encodes an image as JPEG (quality 85); keeps the original if it can't be decoded. */
    fun processImage(media: Triple<String, String, Long>): Triple<String, String, Long> {
        val bitmap = BitmapFactory.decodeFile(media.first) ?: return media
        val file = File(media.first + ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return Triple(file.path, "image/jpeg", file.length())
    }

    private suspend fun deleteForMeCoroutine(message: Message) {
        remoteChatService.deleteLocally(message.id)
    }

    suspend fun sendMediaCoroutine(uri: android.net.Uri, previousSession: String, previousSession2: String) {
        val session = sessionState.value
        val resolved = withContext(kotlinx.coroutines.Dispatchers.IO) { resolveMedia(uri) }
        if (resolved == null) {
            errorMessage.value = "Couldn't read the selected file."
            return
        }
        // Any value other than the three listed falls back to FILE.
        val chosen = when (previousSession) {
            "image" -> MessageType.IMAGE
            "video" -> MessageType.VIDEO
            "audio" -> MessageType.AUDIO
            else -> MessageType.FILE
        }
        val resolved2 = resolved
        // The limit is checked on the unprocessed size, before any image processing.
        if (resolved2.third > chosen.maxBytes()) {
            val label = chosen.label()
            val mb = chosen.maxMb()
            errorMessage.value = "This ${label} is too large. Maximum size is ${mb} MB."
            return
        }
        val optimized = if (chosen == MessageType.IMAGE) {
            withContext(kotlinx.coroutines.Dispatchers.IO) { processImage(resolved) }
        } else {
            resolved
        }
        val duration = if (chosen == MessageType.VIDEO || chosen == MessageType.AUDIO) {
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                val path = optimized.first
                // If the metadata can't be read, the duration becomes null instead of failing the
                // send. The retriever is released either way.
                runCatching {
                    MediaMetadataRetriever().let { retriever ->
                        try {
                            retriever.setDataSource(path)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                        } finally {
                            retriever.release()
                        }
                    }
                }.getOrNull()
            }
        } else {
            null
        }
        // 600,000 ms is 10 minutes. A null duration counts as 0, so a video whose length can't be
        // read is let through.
        if (chosen == MessageType.VIDEO && (duration ?: 0L) > 600_000L) {
            errorMessage.value = "This video is too long. Maximum duration is 10 minutes."
            return
        }
        val optimized2 = optimized
        val requestId = previousSession2
        val result = messageService.sendMessage(
            conversationId = conversationId,
            currentUserId = currentUserId(),
            displayName = session?.displayName,
            body = captionState.value,
            mediaPayload = optimized2.first,
            mediaType = optimized2.second,
            mediaSizeBytes = optimized2.third,
            type = chosen,
            durationMs = duration,
            requestId = requestId
        )
        // Only a failure changes errorMessage. On success it is left as it was.
        if (result is LoadState.Failure) {
            errorMessage.value = ErrorMapper.toMessage(result.error)
        }
    }

    suspend fun voiceRecordingCoroutine() {
        val startedAt = System.currentTimeMillis()
        val levels = ArrayDeque<Float>()
        // isActive is re-read on every pass, so the loop ends within about 100 ms of recording
        // stopping.
        while (recordingState.value.isActive) {
            val activeRecorder = recorder
            val normalized = activeRecorder?.let { recorderInstance ->
                val rawAmplitude = runCatching { recorderInstance.maxAmplitude }.getOrDefault(0)
                if (rawAmplitude <= 0) {
                    0f
                } else {
                    // maxAmplitude tops out at 32,767. The square root lifts quiet input, so 8,192
                    // gives 0.25 and then 0.5.
                    kotlin.math.sqrt((rawAmplitude / 32_767.0).coerceIn(0.0, 1.0)).toFloat().coerceIn(0f, 1f)
                }
            } ?: 0f
            levels.addLast(normalized)
            // Keeps only the latest 48 samples. At one sample per 100 ms, that is about 4.8
            // seconds of waveform.
            while (levels.size > 48) {
                levels.removeFirst()
            }
            recordingState.value = RecordingState(
                elapsedMs = System.currentTimeMillis() - startedAt,
                levels = levels.toList(),
                isActive = recordingState.value.isActive
            )
            delay(100)
        }
    }

    // The share dialog's message (ChatScreenContent2: readShareDialogState, dismissShareDialog).
    val shareDialog = androidx.compose.runtime.mutableStateOf<Message?>(null)
    // The daily record kind picked in the action sheet (MessageActionSheet), for the route's onRecord.
    val recordKind = MutableStateFlow("note")
    /** The message whose Split bill dialog is open. */
    val splitBillDialog = androidx.compose.runtime.mutableStateOf<Any?>(null)

    // The chat top bar's search and mute (ChatScaffoldContent, ChatScreenTopBar).
    fun toggleSearch() {
        searchQuery.value = ""
        isSearching.value = !isSearching.value
    }

    fun toggleMute() {
        viewModelScope.launch {
            val muted = friendsRepository.friendFlow(conversationId).first()?.isMuted ?: false
            ToggleMuteContinuation(this@ChatViewModel, !muted)()
        }
    }

    // The chat's id as the chat's own steps name it, and their notices, shown by the chat route
    // (ToggleMuteContinuation, UseGlobalBackgroundContinuation, app/chat/screen/ChatScreenContent).
    val peerId get() = conversationId
    val snackbarMessages = MutableStateFlow<String?>(null)

    // --- The composer's draft (kept app-wide in TransientPreferences) and the stored messages holding the typed text
    // (InputTextChangedHandler), and the chat's state as chatStateCombiner2 puts it together; the route shows [uiState]. ---
    val draftFlow = MutableStateFlow(inputText.value)
    val draftState: StateFlow<String> get() = draftFlow
    var draftJob: Job? = null
    val suggestions = MutableStateFlow<List<Message>>(emptyList())
    suspend fun searchSuggestions(query: String) { suggestions.value = searchRepository.search(query).first() }

    private val chatSearchState = combine(combine(isSearching, searchQuery) { on, query -> ChatSearchState(query, on) }, searchResults.map { it.orEmpty() }, SearchStateCombiner())
    private val chatFlags = combine(isLoadingOlder, hasMoreOlder, errorMessage, chatSearchState) { loading, more, error, search ->
        ChatFlags(loading, more, error, search.searchQuery, search.isSearching, search.searchResults)
    }
    @Suppress("UNCHECKED_CAST")
    private val composerState = combine(combine(replyTo, editingMessage, selectedMessage, ::Triple), combine(isOtherTyping, snackbarMessages, recordingState, ::Triple),
        connectivity.observeStatus(), ChatStateCombiner(4, null) as suspend (Triple<Message?, Message?, Message?>, Triple<Boolean, String?, RecordingState>, Boolean) -> Pair<ComposerState, Boolean>)
    private val conversation = friendsRepository.friendFlow(conversationId)
    private val otherUser = conversation.flatMapLatest { chat -> chat?.otherMember(currentUserId())?.let { memberRepository.observeUser(it.userId) } ?: flowOf(null) }
    // A draft typed on its own rebuilds only the draft (chatDraftMapper).
    val uiState: StateFlow<ChatUiState> = combine(combine(messages.map { it.asReversed() }, conversation, otherUser,
        combine(chatFlags, settingsPreferences.chatBackground(conversationId), ::Pair), composerState) { list, chat, other, content, composer ->
        chatStateCombiner2(list, chat, other, content, composer, this)
    }, draftState, ::chatDraftMapper).stateIn(viewModelScope, SharingStarted.Eagerly, ChatUiState(conversationId, "Chat"))
}
