/*
 * Implements ConversationService over the REST API, running each public call on the IO dispatcher.
 * sync replaces stateFlow with the current user's groups, each built from fetchGroupMembers, which
 * joins member rows with user profiles and pushes those profiles into userRepository. Create calls
 * stamp a generated id and the current time, then map the first returned row. Other writes only
 * forward to the API and leave stateFlow alone, so it changes only on sync.
 */
package app.friends

import app.dispatch.Dispatchers
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.core.model.GroupMember
import app.solronix.core.model.GroupRole
import app.solronix.core.network.dto.CircleRow
import app.solronix.core.network.dto.GroupMemberRow
import app.solronix.core.network.dto.GroupRow
import app.mapper.GroupMapper
import app.mapper.UserMapper
import app.util.IdGenerator
import app.util.TimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.solronix.core.network.rest.SupabaseRestApi

class DefaultGroupRepository(
    internal val restApi: SupabaseRestApi,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    internal val idGenerator: IdGenerator,
    private val timeProvider: TimeProvider,
    private val dispatchers: Dispatchers,
) : ConversationService {

    /**
     * Observers read it through sharedState. sync replaces the whole list rather than merging into
     * it.
     */
    internal val stateFlow = MutableStateFlow<List<Group>>(emptyList())
    private val sharedState: StateFlow<List<Group>> = stateFlow.asStateFlow()

    override fun observeSyncState(): StateFlow<List<Group>> = sharedState

    /**
     * Yields an empty string when there is no auth state or no user id, and callers pass that
     * value to the API unchanged.
     */
    internal fun currentUserId(): String = authRepository.observeState().value?.userId ?: ""

    override suspend fun sync() = withContext(dispatchers.io()) {
        // Members are loaded one group at a time, so one member request is made per group, in
        // sequence.
        stateFlow.value = restApi.getGroupsForUser(currentUserId()).map { it.toGroup(fetchGroupMembers(it.id)) }
    }

    override suspend fun createGroup(name: String, privacyMode: String, description: String?, avatarUrl: String?, type: CircleType): Group = withContext(dispatchers.io()) {
        // first() throws NoSuchElementException if the API returns no rows.
        val row = restApi.createGroup(GroupRow(id = idGenerator.randomId(), name = name, privacyMode = privacyMode, description = description, avatarUrl = avatarUrl, type = type, createdAt = timeProvider.nowMillis())).first()
        GroupMapper.toModel(row)
    }

    override suspend fun deleteConversation(conversationId: String) = withContext(dispatchers.io()) {
        restApi.deleteGroup(conversationId)
    }

    /**
     * Returns the fetched members without updating stateFlow.
     */
    override suspend fun updateMembers(conversationId: String) = withContext(dispatchers.io()) {
        fetchGroupMembers(conversationId)
    }

    internal suspend fun fetchGroupMembers(groupId: String): List<GroupMember> {
        val memberRows = restApi.getGroupMembers(groupId)
        // Returning early skips the user lookup and the cache write for a group with no members.
        if (memberRows.isEmpty()) return emptyList()

        // distinct stops the same user from being requested twice when several rows share a user
        // id.
        val userIds = memberRows.map { it.userId }.distinct()
        // Members are still listed when the user lookup fails
        val users = runCatching { restApi.getUsers(userIds) }
            .getOrDefault(emptyList())
        val usersById = users.associateBy { it.id }

        // Populate the user cache
        userRepository.upsertUsers(users.map { UserMapper.toEntity(it) })

        return memberRows.map { row ->
            val user = usersById[row.userId]
            // Roles match without regard to case, so a null or unknown role such as "moderator"
            // becomes MEMBER. A missing joinedAt becomes 0, and the display name falls back to the
            // username.
            GroupMember(
                id = row.id,
                conversationId = row.groupId,
                userId = row.userId,
                role = when (row.role?.lowercase()) {
                    "owner" -> GroupRole.OWNER
                    "admin" -> GroupRole.ADMIN
                    else -> GroupRole.MEMBER
                },
                joinedAt = row.joinedAt ?: 0,
                displayName = user?.displayName ?: user?.username,
                avatarUrl = user?.avatarUrl
            )
        }
    }

    override suspend fun renameConversation(conversationId: String, name: String) = withContext(dispatchers.io()) {
        restApi.updateGroup(conversationId, GroupRow(name = name))
    }

    override suspend fun addMembers(conversationId: String, userIds: List<String>) = withContext(dispatchers.io()) {
        // Members are added one request at a time. A failure ends the loop and leaves the earlier
        // members added.
        userIds.forEach { memberId ->
            restApi.addGroupMember(GroupMemberRow(groupId = conversationId, userId = memberId))
        }
    }

    override suspend fun leaveConversation(conversationId: String) = withContext(dispatchers.io()) {
        restApi.removeGroupMember(conversationId, currentUserId())
    }

    override suspend fun createCircle(name: String, privacyMode: String, elements: List<String>, type: CircleType): Group = withContext(dispatchers.io()) {
        val row = restApi.createCircle(CircleRow(id = idGenerator.randomId(), name = name, privacyMode = privacyMode, memberIds = elements, type = type, createdAt = timeProvider.nowMillis())).first()
        GroupMapper.circleToModel(row)
    }

}
