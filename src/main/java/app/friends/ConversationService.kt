package app.friends

import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.core.model.GroupMember
import kotlinx.coroutines.flow.StateFlow
import app.friends.leaveGroup as leaveGroupAndPrune
import app.load.state.LoadState

/** The group repository as DefaultGroupRepository implements it (ConversationService.java is its compiled shape). */
interface ConversationService {
    /** The groups of the last sync. */
    fun observeSyncState(): StateFlow<List<Group>>

    /** Reloads the signed-in user's groups. */
    suspend fun sync()

    suspend fun createGroup(name: String, privacyMode: String, description: String?, avatarUrl: String?, type: CircleType): Group

    suspend fun deleteConversation(conversationId: String)

    /** The group's members, their users cached. */
    suspend fun updateMembers(conversationId: String): List<GroupMember>

    suspend fun renameConversation(conversationId: String, name: String)

    suspend fun addMembers(conversationId: String, userIds: List<String>)

    /** Removes the signed-in user from the group. */
    suspend fun leaveConversation(conversationId: String)

    suspend fun createCircle(name: String, privacyMode: String, elements: List<String>, type: CircleType): Group

    // The group screens' delete, leave and list refresh, under the names they call (groups' own bridges of these
    // are shadowed): each updates the repository's cached list as well.
    suspend fun deleteGroup(groupId: String): LoadState<Unit> = DeleteGroupLambda(this as DefaultGroupRepository, groupId)()

    suspend fun leaveGroup(groupId: String): LoadState<Unit> = (this as DefaultGroupRepository).leaveGroupAndPrune(groupId)

    suspend fun syncGroups(): LoadState<Unit> = RefreshGroupsCoroutine(this as DefaultGroupRepository)()
}
