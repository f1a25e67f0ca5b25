/*
 * Serves the chat list from Room. Three DAO flows (conversations, members, users) are combined
 * into Conversation models, and the unarchived and single-conversation views filter that one
 * combined flow. Each refresh and row action switches to the IO dispatcher and hands off to a
 * continuation or helper. Server rows are stored with their members, whose profiles are fetched
 * and cached first.
 */
package app.friends

import app.chat.data.ConversationDao
import app.concurrency.AppDispatchers
import app.load.state.LoadState
import app.mapper.EntityMappers
import app.solronix.core.model.User
import app.solronix.core.network.dto.ConversationRow
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.IdGenerator
import app.util.TimeProvider
import data.local.ConversationMemberDao
import data.local.SyncStateDao
import data.local.UserDao
import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import members.MemberMapper
import remote.ConversationMapper

/** The conversation list: server rows cached in Room, with the row actions of the chat list. */
class DefaultConversationRepository(
    val conversationDao: ConversationDao,
    val userDao: UserDao,
    val memberDao: ConversationMemberDao,
    val restApi: SupabaseRestApi,
    val idGenerator: IdGenerator,
    val timeProvider: TimeProvider,
    val dispatchers: AppDispatchers,
    val syncStateDao: SyncStateDao,
) : FriendsRepository {
    val conversationStore: ConversationDao get() = conversationDao
    val api: SupabaseRestApi get() = restApi

    /**
     * A new emission from any of the three sources re-runs the combiner over the latest value of
     * each, so a changed cached user also refreshes the list.
     */
    override fun pendingRequestsFlow(): Flow<List<Conversation>> =
        @Suppress("UNCHECKED_CAST")
        combine(conversationDao.observeAll(), conversationDao.observeMembers(), userDao.getAllUsers(),
            ObserveMappedConversationsCombiner(this, null) as suspend (Any?, Any?, Any?) -> List<Conversation>)

    override fun friendsFlow(): Flow<List<Conversation>> = pendingRequestsFlow().map { list -> list.filterNot { it.isArchived } }

    /**
     * Emits null, not an error, while no cached conversation has this id.
     */
    override fun friendFlow(friendId: String): Flow<Conversation?> = pendingRequestsFlow().map { list -> list.firstOrNull { it.id == friendId } }

    override suspend fun setFriendsVisible(force: Boolean): LoadState<Unit> = refreshConversations(force)

    /**
     * Every refresh path goes through here, so the sync always runs on the IO dispatcher.
     */
    suspend fun refreshConversations(force: Boolean): LoadState<Unit> =
        withContext(dispatchers.io) { syncConversations(force) }

    /**
     * This and the row actions below return whatever their continuation or helper returns, run on
     * the IO dispatcher.
     */
    override suspend fun blockFriend(friendId: String, block: Boolean) =
        withContext(dispatchers.io) { SetPinnedContinuation(this@DefaultConversationRepository, friendId, block)() }

    override suspend fun setFriendMuted(friendId: String, muted: Boolean) =
        withContext(dispatchers.io) { SetMutedContinuation(this@DefaultConversationRepository, friendId, muted)() }

    override suspend fun respondToRequest(requestId: String, accept: Boolean) =
        withContext(dispatchers.io) { SetArchivedContinuation(this@DefaultConversationRepository, requestId, accept)() }

    override suspend fun removeFriend(friendId: String) =
        withContext(dispatchers.io) { RestoreConversationContinuation(this@DefaultConversationRepository, friendId)() }

    override suspend fun reportFriend(friendId: String) = withContext(dispatchers.io) { deleteConversation(friendId) }

    override suspend fun fetchFriend(friendId: String) = withContext(dispatchers.io) { markRead(friendId) }

    override suspend fun updateFriendNickname(friendId: String, nickname: String): LoadState<String> =
        withContext(dispatchers.io) { OpenDirectConversationContinuation(this@DefaultConversationRepository, friendId, nickname)() }

    /** Profiles of [ids] from the server, cached; a failed lookup gives an empty map. */
    suspend fun fetchUsers(ids: List<String>, now: Long): Map<String, User> {
        // Duplicates are dropped before the request: [a, b, a] asks the server for [a, b], and an
        // empty or all-duplicate list returns without a call.
        val distinct = ids.distinct()
        if (distinct.isEmpty()) return emptyMap()
        // Any exception from the request or the mapping becomes an empty list, so nothing is
        // cached and the map comes back empty.
        val users = runCatching { restApi.getUsers(distinct).map { ConversationMapper.toUser(it) } }.getOrDefault(emptyList())
        // Profiles are stamped with the caller's time; upsertConversation passes the same time it
        // uses for the conversation record.
        if (users.isNotEmpty()) userDao.insertUsers(users.map { EntityMappers.toUserRecord(it, now) })
        return users.associateBy { it.id }
    }

    /** Stores one server row with its members. */
    suspend fun upsertConversation(row: ConversationRow) {
        // One timestamp serves the conversation record, its members and their cached profiles.
        val now = timeProvider.now()
        conversationDao.upsertConversations(listOf(EntityMappers.toConversationRecord(ConversationMapper.toConversation(row), now)))
        // A row with no participant ids fetches nothing, so its members are built with an empty
        // profile map.
        val members = MemberMapper.toMembers(row, now, fetchUsers(row.participantIds.orEmpty(), now))
        // An empty member list skips the write, so members already cached for the conversation are
        // left unchanged.
        if (members.isNotEmpty()) conversationDao.updateMembers(members)
    }

    /**
     * Example: a member with no display name but its own avatar takes the user's display name and
     * keeps its avatar; a member whose user is not in the map comes back unchanged. The repository
     * argument is not read.
     */
    companion object {
        /** [member] with its name and avatar filled from the cached user where the row has none. */
        @JvmStatic
        fun resolveParticipant(repository: DefaultConversationRepository, member: ConversationMember, users: Map<String, User>): ConversationMember =
            users[member.userId]?.let { member.copy(displayName = member.displayName ?: it.displayName, avatarUrl = member.avatarUrl ?: it.avatarUrl) } ?: member
    }
}
