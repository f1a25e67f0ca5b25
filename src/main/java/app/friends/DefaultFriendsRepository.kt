package app.friends

import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.FriendRequestStatus
import app.solronix.core.model.User
import app.solronix.core.network.dto.FriendshipInsert
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.session.AuthSession
import app.util.TimeProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.solronix.core.network.rest.SupabaseRestApi

class DefaultFriendsRepository(
    internal val restApi: SupabaseRestApi,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val timeProvider: TimeProvider,
    private val dispatchers: Dispatchers,
    scope: CoroutineScope,
) : WalletDataSource {

    private val refreshMutex = Mutex()

    internal val friendsMutable = MutableStateFlow<List<Friend>>(emptyList())
    private val friends: StateFlow<List<Friend>> = friendsMutable.asStateFlow()
    internal val incomingRequestsMutable = MutableStateFlow<List<FriendRequest>>(emptyList())
    private val incomingRequests: StateFlow<List<FriendRequest>> = incomingRequestsMutable.asStateFlow()
    internal val outgoingRequestsMutable = MutableStateFlow<List<FriendRequest>>(emptyList())
    private val outgoingRequests: StateFlow<List<FriendRequest>> = outgoingRequestsMutable.asStateFlow()

    init {
        // Read before collecting so the StateFlow's replayed current value for the same user does
        // not clear the lists. Signing out maps to null and also clears them.
        var lastUserId: String? = authRepository.session.value?.userId
        // Clears the cached lists whenever the signed-in user changes.
        scope.launch {
            authRepository.session.map { it?.userId }.distinctUntilChanged().collect { currentUserId ->
                if (currentUserId != lastUserId) {
                    friendsMutable.emit(emptyList())
                    incomingRequestsMutable.emit(emptyList())
                    outgoingRequestsMutable.emit(emptyList())
                }
                lastUserId = currentUserId
            }
        }
    }

    override fun pendingFlow(): StateFlow<List<Friend>> = friends

    override fun transactionsFlow(): StateFlow<List<FriendRequest>> = incomingRequests

    override fun balanceFlow(): StateFlow<List<FriendRequest>> = outgoingRequests

    /**
     * The mutex keeps refreshes from overlapping, so their emits cannot interleave. The lists are
     * emitted only after every fetch succeeds; on any failure the previous lists stay as they
     * were.
     */
    override suspend fun refresh(): LoadState<Unit> = refreshMutex.withLock {
        withContext(dispatchers.io) {
            try {
                val currentUserId = currentUserId()
                // An empty id means there is no session, so this returns Unauthorized before any
                // network call.
                if (currentUserId.isEmpty()) return@withContext LoadState.Failure(error = AppError.Unauthorized)

                val fetchedFriends = restApi.getFriendships(currentUserId)
                val fetchedRequests = restApi.getFriendRequests(currentUserId)

                val friendIds = fetchedFriends.flatMap { listOf(it.requesterId, it.receiverId) }.toSet()

                // Only ids missing from the cache are fetched. Both sides of each row are
                // collected, so the current user's own id is included too.
                val missingIds = friendIds.filter { id -> id !in userRepository.usersFlow().value }

                if (missingIds.isNotEmpty()) {
                    userRepository.fetchUsers(missingIds)
                }

                val users = userRepository.usersFlow().value
                val enrichedFriends = fetchedFriends.map { dto ->
                    val otherId = if (dto.requesterId == currentUserId) dto.receiverId else dto.requesterId
                    Friend(
                        id = dto.id,
                        user = users[otherId] ?: User(otherId, "User", "", ""),
                        createdAt = timeProvider.now(),
                    )
                }.distinctBy { it.user.id }

                val receivedPending =
                    fetchedRequests.filter { it.receiverId == currentUserId && it.status == "pending" }
                // Pending requests from someone who is already a friend are rejected on the server
                // and hidden from the incoming list.
                val sweptReceivedRequests =
                    receivedPending.filter { req -> enrichedFriends.any { it.user.id == req.requesterId } }

                if (sweptReceivedRequests.isNotEmpty()) {
                    // A failing status update throws and aborts the whole refresh, so nothing is
                    // emitted.
                    sweptReceivedRequests.forEach { stale ->
                        restApi.updateFriendRequestStatus(requestId = stale.id, status = "declined")
                    }
                }

                val finalReceivedRequests = receivedPending.filter { it !in sweptReceivedRequests }

                val allEnrichedRequests = fetchedRequests.map { dto ->
                    FriendRequest(
                        id = dto.id,
                        sender = users[dto.requesterId]
                            ?: User(dto.requesterId, "User", "", ""),
                        receiver = users[dto.receiverId]
                            ?: User(dto.receiverId, "User", "", ""),
                        status = FriendRequestStatus.valueOf(dto.status.uppercase()),
                        createdAt = timeProvider.now(),
                    )
                }.filter { request ->
                    if (request.status != FriendRequestStatus.ACCEPTED) return@filter true
                    val otherId =
                        if (request.sender?.id == currentUserId) request.receiver?.id else request.sender?.id
                    val hasFriendship = enrichedFriends.any { it.user.id == otherId }
                    if (hasFriendship) {
                        // A delete failure is ignored, and the request is dropped from the lists
                        // either way.
                        runCatching { restApi.deleteFriendRequest(request.id) }
                        return@filter false
                    }
                    true
                }.filter {
                    it.status == FriendRequestStatus.PENDING && sweptReceivedRequests.none { swept -> swept.id == it.id }
                }

                friendsMutable.emit(enrichedFriends)
                incomingRequestsMutable.emit(
                    allEnrichedRequests.filter { request -> finalReceivedRequests.any { it.id == request.id } },
                )

                outgoingRequestsMutable.emit(
                    allEnrichedRequests.filter {
                        it.sender?.id == currentUserId && it.status == FriendRequestStatus.PENDING
                    },
                )
                LoadState.Success(Unit)
            } catch (e: Throwable) {
                // Cancellation is rethrown so the caller's cancellation still propagates. Every
                // other throwable becomes a mapped Failure.
                if (e is CancellationException) throw e
                LoadState.Failure(error = ErrorMapper.instance.map(e))
            }
        }
    }

    override suspend fun transfer(from: String, to: String): LoadState<Unit> = withContext(dispatchers.io) {
        try {
            restApi.sendFriendRequest(from, to)
            // The refresh result is ignored, so a failed refresh still yields Success here.
            refresh()
            sendNotification(to, "friend_request")
            LoadState.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            LoadState.Failure(error = ErrorMapper.instance.map(e))
        }
    }

    override suspend fun loadWallet(userId: String): LoadState<Unit> = withContext(dispatchers.io) {
        try {
            restApi.deleteFriendRequest(requestId = userId)
            refresh()
            LoadState.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            LoadState.Failure(error = ErrorMapper.instance.map(e))
        }
    }

    override suspend fun loadHistory(userId: String): LoadState<Unit> = withContext(dispatchers.io) {
        `acceptRequest$suspendImpl`(
            requestId = userId,
            senderId = incomingRequests.value.firstOrNull { it.id == userId }?.fromUserId ?: userId,
        )
    }

    override suspend fun claim(userId: String): LoadState<Unit> = withContext(dispatchers.io) {
        `declineRequest$suspendImpl`(userId)
    }

    override suspend fun cancel(userId: String): LoadState<Unit> = withContext(dispatchers.io) {
        `cancelRequest$suspendImpl`(userId)
    }

    private suspend fun acceptRequest(requestId: String, friendUserId: String): LoadState<Unit> = try {
        val currentUserId = currentUserId()
        // The status is updated first, then one friendship row is inserted per direction. If a
        // later call fails, the earlier writes remain and Failure is returned.
        restApi.updateFriendRequestStatus(requestId = requestId, status = "accepted")
        restApi.addFriendship(
            request = FriendshipInsert(
                requesterId = currentUserId,
                receiverId = friendUserId,
            ),
        )
        restApi.addFriendship(
            request = FriendshipInsert(
                requesterId = friendUserId,
                receiverId = currentUserId,
            ),
        )
        refresh()
        sendNotification(friendUserId, "friend_accepted")
        LoadState.Success(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        LoadState.Failure(error = ErrorMapper.instance.map(e))
    }

    private suspend fun rejectRequest(requestId: String): LoadState<Unit> = try {
        restApi.updateFriendRequestStatus(requestId = requestId, status = "declined")
        refresh()
        LoadState.Success(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        LoadState.Failure(error = ErrorMapper.instance.map(e))
    }

    private suspend fun cancelRequest(requestId: String): LoadState<Unit> = try {
        restApi.updateFriendRequestStatus(requestId = requestId, status = "cancelled")
        refresh()
        LoadState.Success(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        LoadState.Failure(error = ErrorMapper.instance.map(e))
    }

    /**
     * Returns an empty string when signed out. Callers treat this as no session.
     */
    internal fun currentUserId(): String = authRepository.session.value?.userId ?: ""

    /**
     * Only Exception is swallowed, so Errors still propagate. A failed notification never turns a
     * completed action into a Failure.
     */
    internal suspend fun sendNotification(targetUserId: String, type: String) {
        try {
            restApi.sendNotification(targetUserId, type)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Notification failures are ignored.
        }
    }

    // The legacy fallbacks of the RPC steps (AcceptRequestContinuation.kt, CancelRequestContinuation.kt, DeclineRequestContinuation.kt).
    internal suspend fun acceptRequestLegacyTwoStep(requestId: String, senderId: String) = acceptRequest(requestId, senderId)
    internal suspend fun cancelRequestLegacy(requestId: String) = cancelRequest(requestId)
    internal suspend fun declineRequestLegacy(requestId: String) = rejectRequest(requestId)

    // sendRequest (SendFriendRequestContinuation.kt) accepts a reverse request through this name.
    internal suspend fun accept(requestId: String, senderId: String) = `acceptRequest$suspendImpl`(requestId, senderId)
}
