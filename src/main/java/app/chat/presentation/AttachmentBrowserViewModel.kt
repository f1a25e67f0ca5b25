/*
 * Keeps per-account lists for sheets: a friend list refreshed from the friends source, the
 * signed-in user's saved messages, a paged and debounced chat-file search, and a paged
 * account-directory search. When the signed-in user id changes, the init collector clears all of
 * this state and reloads it. Each paged search has a request counter and a job. A launched job
 * writes results, errors and its loading flag only while the counter and the user id still match
 * the values it captured, so late responses are dropped. Several public properties expose the same
 * flows under other names for the sheets and the contact picker.
 */
package app.chat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.Message
import app.solronix.core.model.SavedMessage
import app.solronix.core.model.User
import app.friends.ChatSyncSource
import app.friends.MessagePageLoader
import app.friends.SavedMessageStore
import app.friends.WalletDataSource
import listing.MessageLists
import app.load.state.LoadState
import mapping.ConversationMapper
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AttachmentBrowserViewModel(
    private val auth: ChatSyncSource,
    private val friends: WalletDataSource,
    private val saved: SavedMessageStore,
    private val filesRepository: MessagePageLoader,
    internal val api: SupabaseRestApi,
) : ViewModel() {
    private val _friends = MutableStateFlow<List<User>>(emptyList())
    val friendList: StateFlow<List<User>> = _friends.asStateFlow()
    private val _refreshError = MutableStateFlow<String?>(null)
    private val _isRefreshing = MutableStateFlow(false)
    private val _files = MutableStateFlow<List<Message>>(emptyList())
    private val _isLoadingFiles = MutableStateFlow(false)
    private val _filesError = MutableStateFlow<String?>(null)
    private val _hasMoreFiles = MutableStateFlow(false)
    private val _directoryResults = MutableStateFlow<List<User>>(emptyList())
    private val _isLoadingDirectory = MutableStateFlow(false)
    private val _directoryError = MutableStateFlow<String?>(null)
    private val _directoryHasMore = MutableStateFlow(false)
    private val _pendingSelection = MutableStateFlow<String?>(null)
    private val _isSaving = MutableStateFlow(false)
    // The names the sheets read.
    val isRefreshing = _isRefreshing.asStateFlow()
    val refreshError = _refreshError.asStateFlow()
    val filesState = _files.asStateFlow()
    @JvmField val isLoadingFiles = _isLoadingFiles.asStateFlow()
    val filesError = _filesError.asStateFlow()
    @JvmField val hasMoreFiles = _hasMoreFiles.asStateFlow()
    /**
     * The last directory filter is kept so that an account change can run it again through
     * setFilter(kind, query); the default "official" is the kind that category 2 selects.
     */
    private var kind = "official"
    private var query = ""
    private var fileQuery = ""
    /**
     * Each offset is where the next page starts: searchFiles and setFilter reset it to 0, and only
     * a successful, still-current load advances it.
     */
    private var fileOffset = 0
    private var directoryOffset = 0
    private var filesJob: Job? = null
    private var directoryJob: Job? = null
    /**
     * Each request id is bumped whenever its search restarts or the account changes; a launched
     * job compares its captured copy against the current value before touching any state.
     */
    private var fileRequestId = 0
    private var directoryRequestId = 0

    /**
     * With no account, account?.userId is null, so only saved messages whose userId is null pass
     * the filter; the upstream stays collected for 5 seconds after the last subscriber leaves.
     */
    val favorites: StateFlow<List<SavedMessage>> = combine(
        auth.observeState(),
        saved.observeSaved(),
    ) { account, messages ->
        messages.filter { it.userId == account?.userId }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        viewModelScope.launch {
            auth.observeState()
                .map { account -> account?.userId }
                .distinctUntilChanged()
                .collectLatest { userId ->
                    _friends.value = emptyList()
                    _isRefreshing.value = false
                    // The counter is bumped before the job is cancelled, so the old job's finally
                    // no longer matches and leaves the flag alone; the flag is reset explicitly
                    // below instead.
                    fileRequestId++
                    filesJob?.cancel()
                    _files.value = emptyList()
                    _isLoadingFiles.value = false
                    _filesError.value = null
                    _hasMoreFiles.value = false
                    directoryRequestId++
                    directoryJob?.cancel()
                    directoryJob = null
                    _directoryResults.value = emptyList()
                    _isLoadingDirectory.value = false
                    _directoryError.value = null
                    _directoryHasMore.value = false
                    _pendingSelection.value = null
                    // Both searches rerun with their remembered query and filter, and nothing
                    // reloads for a signed-out or blank id.
                    if (!userId.isNullOrBlank()) {
                        searchFiles(fileQuery)
                        setFilter(kind, query)
                        refresh(userId)
                    }
                }
        }
    }

    /**
     * The friends refresh and the saved-store call run one after the other. If the account changed
     * while they suspended, nothing is published except the cleared refreshing flag.
     */
    private suspend fun refresh(userId: String) {
        _isRefreshing.value = true
        _refreshError.value = null
        val friendsResult = friends.refresh()
        val savedResult = saved.clearSaved()
        if (userId != auth.observeState().value?.userId) {
            _isRefreshing.value = false
            return
        }
        // The list is read from the current pendingFlow value after the refresh, not from
        // friendsResult, and the user's own entry is filtered out.
        _friends.value = friends.pendingFlow().value.map { it.user }.filter { it.userId != userId }
        // One shared message covers the failure of either call; a later successful refresh clears
        // it at its start.
        if (friendsResult is LoadState.Failure || savedResult is LoadState.Failure) {
            _refreshError.value = "Couldn't refresh everything. Retry when connected."
        }
        _isRefreshing.value = false
    }

    fun retryRefresh() {
        viewModelScope.launch {
            // This does nothing when no one is signed in.
            val userId = auth.observeState().value?.userId ?: return@launch
            refresh(userId)
        }
    }

    /** The sheet's Retry: tab 0 reloads the chat files, the saved tab refreshes. */
    fun refresh(tab: Int) = if (tab == 0) searchFiles(fileQuery) else retryRefresh()

    /**
     * The running job is cancelled and cleared here so that loadDirectory's active-job guard does
     * not swallow the new search.
     */
    fun setFilter(kind: String, query: String) {
        directoryRequestId++
        directoryJob?.cancel()
        directoryJob = null
        _directoryResults.value = emptyList()
        _directoryHasMore.value = false
        this.kind = kind
        this.query = query
        directoryOffset = 0
        loadDirectory()
    }

    fun loadDirectory() {
        // While a page is loading, repeated calls, for example from scrolling, are ignored.
        if (directoryJob?.isActive == true) return
        val userId = auth.observeState().value?.userId ?: return
        _isLoadingDirectory.value = true
        _directoryError.value = null
        val requestId = directoryRequestId
        directoryJob = viewModelScope.launch {
            try {
                // The 300 ms wait debounces typing: a setFilter during the wait cancels this job
                // before any request is sent.
                delay(300)
                val rows = api.getAccountDirectory(kind, query, directoryOffset)
                // Results are dropped once a newer request started or the account changed.
                if (requestId == directoryRequestId && userId == auth.observeState().value?.userId) {
                    // New rows go before the existing ones, and distinctBy keeps the first
                    // occurrence. For example, existing [A, B] plus a page [B, C] gives [B, C, A].
                    _directoryResults.value =
                        (rows.map(ConversationMapper::toUser) + _directoryResults.value)
                            .distinctBy { it.userId }
                    directoryOffset += rows.size
                    // Only a full page of 40 rows signals more. A 40-row page gives hasMore true
                    // and an offset of 40, while a 12-row page gives false.
                    _directoryHasMore.value = rows.size == 40
                }
            } catch (failure: Exception) {
                // Cancellation is rethrown so that a cancel from setFilter or an account change is
                // never shown as a load error.
                if (failure is CancellationException) throw failure
                if (requestId == directoryRequestId && userId == auth.observeState().value?.userId) {
                    _directoryError.value = "Couldn't load the account directory. Retry when connected."
                }
            } finally {
                // A superseded job leaves the flag to the newer request that replaced it.
                if (requestId == directoryRequestId) _isLoadingDirectory.value = false
            }
        }
    }

    fun searchFiles(query: String) {
        fileQuery = query
        fileRequestId++
        filesJob?.cancel()
        _files.value = emptyList()
        _filesError.value = null
        _hasMoreFiles.value = false
        fileOffset = 0
        loadFiles(delaySearch = true)
    }

    /**
     * delaySearch is true only from searchFiles, so a paging call fetches immediately.
     */
    fun loadFiles(delaySearch: Boolean) {
        val requestId = fileRequestId
        val userId = auth.observeState().value?.userId ?: return
        _isLoadingFiles.value = true
        _filesError.value = null
        filesJob = viewModelScope.launch {
            try {
                if (delaySearch) delay(300)
                val page = filesRepository.loadPage(fileQuery, fileOffset)
                if (requestId == fileRequestId && userId == auth.observeState().value?.userId) {
                    _files.value = (MessageLists.prepare(page.messages) + _files.value)
                        .distinctBy { message -> message.id ?: message.messageId }
                    // Unlike the directory, the next offset and the more flag come from the page
                    // itself rather than from the row count.
                    fileOffset = page.nextOffset
                    _hasMoreFiles.value = page.hasMore
                }
            } catch (failure: Exception) {
                if (failure is CancellationException) throw failure
                if (requestId == fileRequestId && userId == auth.observeState().value?.userId) {
                    _filesError.value = "Couldn't load chat files. Retry when connected."
                }
            } finally {
                if (requestId == fileRequestId) _isLoadingFiles.value = false
            }
        }
    }

    // The contact picker's names (ContactPicker.kt, ContactSelectionSheet.kt, OrganizationSubmitAction,
    // RequestVerificationCoroutine): the directory lists its organizations; its add dialog shows the pending notice.
    val friendsState = _directoryResults.asStateFlow()
    val isLoadingOrganizations = _isLoadingDirectory.asStateFlow()
    val organizationsError = _directoryError.asStateFlow()
    val hasMoreOrganizations = _directoryHasMore.asStateFlow()
    val addError = _pendingSelection.asStateFlow()
    val isAdding = _isSaving.asStateFlow()
    internal val authRepository get() = auth
    /**
     * Both names hand out the same mutable flow that addError reads, so a write through either one
     * shows up in addError.
     */
    internal val pendingSelection get() = _pendingSelection
    internal val verificationNotice get() = _pendingSelection
    internal val isSaving get() = _isSaving

    fun refreshFavorites() = retryRefresh()

    /** Tab 2 lists the official directory and 3 the service one, searched by [query]; the friend tabs filter locally. */
    fun refresh(category: Int, query: String) {
        // Categories 0 and 1 do nothing here, and every category above 2 maps to "service".
        if (category >= 2) setFilter(if (category == 2) "official" else "service", query)
    }

    /** The picker's Retry: an organization tab loads its directory again, a friend tab refreshes the friends. */
    fun reload(tab: Int) = if (tab >= 2) loadDirectory() else retryRefresh()
}

/** The friends the contact picker lists (the class's own `friends` is their source). */
val AttachmentBrowserViewModel.friends get() = friendList
