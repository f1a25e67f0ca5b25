/*
 * Keeps a notification list, a badge count and a loading flag in state flows, exposed read-only to
 * observers. Internal accessors expose the mutable flows, counters and mutex within the module.
 * Each operation switches to the IO dispatcher, delegates to an internal helper and returns a
 * LoadState. A collector launched on the given scope watches the signed-in user id and wipes the
 * cached state whenever that id changes.
 */
package app.friends

import app.load.state.LoadState
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class DefaultNotificationRepository(
    internal val restApi: SupabaseRestApi,
    private val authRepository: AuthRepository,
    internal val dispatchers: Dispatchers,
    scope: CoroutineScope,
) : MediaStore2 {

    private val _refreshTrigger = MutableStateFlow<List<Notification>>(emptyList())
    private var _pendingCount: Int = 0
    private var _changeCount: Int = 0
    private val _badgeCount = MutableStateFlow(0)
    private val _loadingState = MutableStateFlow(false)
    override val observeSent = _refreshTrigger.asStateFlow()
    override val observePending = _badgeCount.asStateFlow()
    override val observeFailed = _loadingState.asStateFlow()
    internal val mutex = Mutex()
    internal val refreshTrigger get() = _refreshTrigger
    internal val badgeCount get() = _badgeCount
    internal val loadingState get() = _loadingState
    internal var pendingCount: Int get() = _pendingCount; set(v) { _pendingCount = v }
    internal var changeCount: Int get() = _changeCount; set(v) { _changeCount = v }

    init {
        // Seeded with the current user, so the first collected value for that same user does not
        // wipe state at startup.
        var lastId: String? = authRepository.observeState().value?.userId
        // Resets the cached state whenever the signed-in user changes.
        scope.launch {
            authRepository.observeState()
                .map { it?.userId }
                .distinctUntilChanged()
                .collect { newId ->
                    if (newId != lastId) {
                        _refreshTrigger.value = emptyList()
                        _badgeCount.value = 0
                        _loadingState.value = false
                        _pendingCount = 0
                        // Incremented rather than reset, so it counts every identity change seen
                        // so far.
                        _changeCount++
                    }
                    lastId = newId
                }
        }
    }

    /**
     * Returns an empty string when nobody is signed in, so callers must check for blank.
     */
    internal fun currentUserIdOrEmpty(): String = authRepository.observeState().value?.userId ?: ""

    override suspend fun loadQueue(): LoadState<Unit> =
        withContext(dispatchers.io()) {
            loadMoreInternal()
        }

    override suspend fun saveDrafts(
        draftKey: List<Any?>,
    ): LoadState<Unit> = withContext(dispatchers.io()) {
        saveDraftsInternal(draftKey)
    }

    /**
     * Unlike the other operations here, clear holds the mutex across the dispatcher switch, so two
     * clear calls cannot overlap.
     */
    override suspend fun clear(): LoadState<Unit> = mutex.withLock {
        withContext(dispatchers.io()) {
            refreshInbox(this@DefaultNotificationRepository)
        }
    }

    override suspend fun deleteAll(boards: String): LoadState<Unit> = withContext(dispatchers.io()) {

        // The helper's result is rewrapped as LoadState<Unit>, keeping only the error on failure.
        when (val state = deleteAllNotifications(boards)) {
            is LoadState.Success -> LoadState.Success(Unit)
            is LoadState.Failure -> LoadState.Failure(state.error)
            // A Loading result is passed through unchanged.
            LoadState.Loading -> state
        }
    }

    override suspend fun saveSend(): LoadState<Unit> =
        withContext(dispatchers.io()) {
            markAllReadInternal()
        }
}
