package groups

import app.friends.ConversationService
import app.friends.CreateGroupLambda
import app.friends.getGroup as fetchGroup
import app.friends.DefaultGroupRepository
import app.friends.RemoveMemberCoroutine
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import kotlin.coroutines.cancellation.CancellationException

// The LoadState names the group screens call, over ConversationService's methods.
private suspend fun <T> loadState(block: suspend () -> T): LoadState<T> = try {
    LoadState.Success(block())
} catch (t: Throwable) {
    if (t is CancellationException) throw t
    LoadState.Failure(ErrorMapper.map(t))
}

internal suspend fun ConversationService.addGroupMembers(groupId: String, memberIds: List<String>) = loadState { addMembers(groupId, memberIds) }

/** The service has no member removal; the repository's own step does it. */
internal suspend fun ConversationService.removeMember(groupId: String, memberId: String) =
    RemoveMemberCoroutine(this as DefaultGroupRepository, groupId, memberId)()

/** The group with its members. */
internal suspend fun ConversationService.getGroup(groupId: String) = (this as DefaultGroupRepository).fetchGroup(groupId)

/** Name, description and avatar through the group update RPC (members untouched). */
internal suspend fun ConversationService.updateGroup(groupId: String, name: String, description: String?, avatarUrl: String?, circleType: CircleType) =
    loadState { (this as DefaultGroupRepository).restApi.updateGroupAtomic(groupId, name, description, avatarUrl, null); Unit }

internal suspend fun ConversationService.createCircle(name: String, description: String?, memberIds: List<String>, circleType: CircleType): LoadState<Group> =
    CreateGroupLambda(this as DefaultGroupRepository, name, memberIds, description, circleType)()
