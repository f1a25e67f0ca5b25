/*
 * Implements ChatStreamSource by running each suspending operation on the IO dispatcher through a
 * top-level action function, passing this repository so the action can reach its internal cache,
 * REST API, clock and users state. The observe methods are not moved to another dispatcher. They
 * wrap the cache's flows in the mapping flow types and return them directly.
 */
package app.friends

import data.local.ConversationMemberDao
import entity.MessageEntity
import concurrency.Dispatchers
import app.load.state.LoadState
import app.util.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.solronix.core.model.User
import kotlinx.coroutines.withContext
import app.solronix.core.network.rest.SupabaseRestApi

@Suppress("TooGenericExceptionCaught")
class DefaultMessageRepository2(
    internal val cache: ConversationMemberDao,
    internal val restApi: SupabaseRestApi,
    internal val timeProvider: TimeProvider,
    private val dispatchers: Dispatchers,
) : ChatStreamSource {
    /**
     * Mutable map of users keyed by id. It is internal, and usersFlow hands it out typed as a
     * read-only StateFlow.
     */
    internal val users = MutableStateFlow(emptyMap<String, User>())

    override fun usersFlow(): StateFlow<Map<String, User>> = users

    /**
     * Passes the session's user id, or an empty string when there is no id, to markSent. A
     * LoadState.Success becomes a successful Result holding its data, and every other state
     * becomes a failure whose message is that state's toString.
     */
    override suspend fun refreshMe(): Result<User> =
        when (val me = markSent(restApi.session.userId().orEmpty())) {
            is LoadState.Success -> Result.success(me.data)
            else -> Result.failure(IllegalStateException(me.toString()))
        }

    override suspend fun fetchUsers(ids: List<String>) {
        // The action receives this repository as a parameter, so it shares the same cache, API and
        // users map.
        withContext(dispatchers.io) { fetchUsersAction(ids, this@DefaultMessageRepository2) }
    }

    // ----- Observe reads the on-device cache.
    override fun observeMessages(id: String): Flow<User?> = MappedMessagesFlow(cache.observe(id), 0)

    override suspend fun loadHistory(id: String): LoadState<List<User>> =
        withContext(dispatchers.io) { loadHistoryAction(id, this@DefaultMessageRepository2) }

    override suspend fun insertAll(messages: ArrayList<User>) {
        withContext(dispatchers.io) { insertAllAction(this@DefaultMessageRepository2, messages) }
    }

    /**
     * Runs on the IO dispatcher. refreshMe also reaches the network through this method.
     */
    override suspend fun markSent(localId: String): LoadState<User> =
        withContext(dispatchers.io) { markSentAction(localId, this@DefaultMessageRepository2) }

    override suspend fun deleteMessages(localId: String): LoadState<User> =
        withContext(dispatchers.io) { deleteMessagesAction(localId, this@DefaultMessageRepository2) }

    override fun observeReactions(query: String): Flow<List<ReactionAggregate>> =
        MappedReactionsFlow(cache.observeReactionsFor(query), 0)

    override suspend fun setPinned(
        id: String,
        pinned: Boolean,
    ) {
        withContext(dispatchers.io) { setPinnedAction(id, this@DefaultMessageRepository2, pinned) }
    }
}
