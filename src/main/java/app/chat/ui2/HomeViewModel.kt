/*
 * Holds the home chat list: repository flows for conversations and the session are merged with
 * local search, loading, refresh and error flags into one HomeUiState. User actions launch in
 * viewModelScope and hand off to helper classes that call the repository and write _error through
 * internal members. refreshChats drives the loading flags and turns load failures into messages;
 * init runs it once with force and clears pending notifications.
 */
package app.chat.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.friends.FriendsRepository
import app.friends.MediaStore2
import app.solronix.core.model.Conversation
import app.load.state.AppError
import app.load.state.LoadState
import app.network.NetworkMonitor
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class HomeViewModel(
    internal val conversationRepository: FriendsRepository,
    private val authRepository: ChatSyncSource,
    private val notificationRepository: MediaStore2,
    private val networkMonitor: NetworkMonitor
) : ViewModel() {

    val unreadCount: StateFlow<Int> = notificationRepository.observePending
    private val _searchQuery = MutableStateFlow("")
    /**
     * Starts true and becomes false when the first refreshChats call finishes, whatever its
     * outcome.
     */
    private val _isInitialLoading = MutableStateFlow(true)
    private val _isRefreshing = MutableStateFlow(false)
    /**
     * Internal and mutable so helper actions can post messages; errorMessage returns this same
     * flow.
     */
    internal val _error = MutableStateFlow<String?>(null)
    internal val errorMessage get() = _error
    internal val searchQuery get() = _searchQuery

    /**
     * Shared eagerly so helpers such as MarkAllReadAction can read its value without a UI
     * collector; empty until the repository emits.
     */
    internal val conversations: StateFlow<List<Conversation>> =
        conversationRepository.pendingRequestsFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The inner combine pairs the query with the viewer id so five flows fit one combine; a null
     * session gives an empty viewer id. Upstream stops 2 ms after the last subscriber leaves.
     */
    val uiState: StateFlow<HomeUiState> = combine(
        conversations,
        combine(_searchQuery, authRepository.observeState()) { query, session ->
            Pair(query, session?.userId.orEmpty())
        },
        _isInitialLoading,
        _isRefreshing,
        _error
    ) { allConversations, (query, viewerId), isInitialLoading, isRefreshing, error ->
        val visible = if (query.isBlank()) {
            allConversations
        } else {
            // Case-insensitive match on the viewer's title or the preview; e.g. query "ann" keeps
            // a chat titled "Joanna", and a null preview counts as empty.
            allConversations.filter { conversation ->
                conversation.titleFor(viewerId).contains(query, ignoreCase = true) ||
                    conversation.preview.orEmpty().contains(query, ignoreCase = true)
            }
        }
        // Highest sort key first, then most recent activity
        val sorted = visible.sortedWith(
            compareByDescending<Conversation> { it.sortKey }
                .thenByDescending { it.lastMessageAt ?: it.createdAt }
        )
        // Counted over all conversations, not the filtered list, so the count ignores the search.
        val unread = allConversations.count { !it.isArchived && it.unreadCount > 0 }
        HomeUiState(sorted, query, isInitialLoading, isRefreshing, error, viewerId, unread)
    }.stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(2),
        initialValue = HomeUiState()
    )

    /**
     * Both jobs start in parallel; a failure to clear notifications is dropped.
     */
    init {
        viewModelScope.launch {
            refreshChats(showRefreshing = false, force = true)
        }
        viewModelScope.launch {
            runCatching { notificationRepository.clear() }
        }
    }

    fun refresh(): Unit {
        viewModelScope.launch {
            RefreshCoroutine(this@HomeViewModel).run()
        }
    }

    fun onSearchQueryChange(query: String) {
        // Longer input is cut; a pasted 200-character query keeps its first 160.
        _searchQuery.value = query.take(160)
    }

    fun clearError() {
        _error.value = null
    }

    /** Hides the chat for this user (the home list's "Clear chat"). */
    suspend fun clearConversation(conversation: Conversation) = DeleteConversationAction(this, conversation) {}()

    /** Archives or restores [conversation]; [onComplete] runs once the repository has it. */
    fun toggleArchive(conversation: Conversation, onComplete: () -> Unit = {}) {
        viewModelScope.launch { OnToggleArchiveCoroutine(this@HomeViewModel, conversation, onComplete).run() }
    }

    fun togglePin(conversation: Conversation) {
        viewModelScope.launch { OnTogglePinCoroutine(this@HomeViewModel, conversation).run() }
    }

    fun toggleMute(conversation: Conversation) {
        viewModelScope.launch { OnToggleMuteCoroutine(this@HomeViewModel, conversation).run() }
    }

    fun markRead(conversation: Conversation) {
        viewModelScope.launch { MarkConversationReadAction(this@HomeViewModel, conversation)() }
    }

    fun markAllRead() {
        viewModelScope.launch { MarkAllReadAction(this@HomeViewModel)() }
    }

    /** Shows a chat hidden with [clearConversation] again. */
    fun restoreChat(chatId: String) {
        viewModelScope.launch { OnRestoreChatCoroutine(this@HomeViewModel, chatId).run() }
    }

    /** "Show hidden chats": restores every chat hidden for this user. */
    fun restoreHiddenChats() {
        viewModelScope.launch {
            // Each id is restored in its own launched coroutine, so their failures are not seen
            // here; only a failing cast or id fetch sets this message.
            runCatching { (conversationRepository as app.friends.DefaultConversationRepository).restApi.getHiddenConversationIds() }
                .onSuccess { ids -> ids.forEach(::restoreChat) }
                .onFailure { _error.value = "Couldn't restore the chat. Open the contact or refresh to retry." }
        }
    }

    /**
     * showRefreshing controls the refreshing flag and the notification clear; force is only passed
     * on to the repository.
     */
    internal suspend fun refreshChats(showRefreshing: Boolean, force: Boolean) {
        if (showRefreshing) {
            _isRefreshing.value = true
        }
        try {
            when (val result = conversationRepository.setFriendsVisible(force)) {
                is LoadState.Failure -> {
                    val isOnline = networkMonitor.isOnline()
                    // A network error while offline yields null, hiding the message; online, the
                    // same error is mapped by ErrorMapper.
                    _error.value = result.error.takeUnless {
                        it is AppError.Network && !isOnline
                    }?.let(ErrorMapper::toMessage)
                }

                is LoadState.Success -> _error.value = null
                else -> Unit
            }
            if (showRefreshing) {
                runCatching { notificationRepository.clear() }
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation isn't reported as a refresh failure.
            throw exception
        } catch (exception: Exception) {
            _error.value = "Couldn't refresh chats. Check your connection and try again."
        } finally {
            // Runs on every exit, so both flags reset even after errors or cancellation.
            _isRefreshing.value = false
            _isInitialLoading.value = false
        }
    }

    /** The long-pressed chat of the home list (ConversationListContent), whose menu is open. */
    val selectedConversation = MutableStateFlow<Conversation?>(null)

    fun selectConversation(conversation: Conversation) {
        selectedConversation.value = conversation
    }
}
