/*
 * Adds each distinct, non-blank user id to the group one request at a time, then syncs; a failure
 * partway leaves earlier additions in place.
 */
package app.friends

import app.load.state.LoadState
import app.solronix.core.network.dto.GroupMemberRow
import app.network.error.ErrorMapper

suspend fun DefaultGroupRepository.addMembers(chatId: String, userIds: List<String>): LoadState<Unit> =
    try {
        userIds.distinct().filter { it.isNotBlank() }.forEach { uid ->
            restApi.addGroupMember(GroupMemberRow(groupId = chatId, userId = uid))
        }
        sync()
        LoadState.Success(Unit)
    } catch (t: Throwable) {
        // Rethrown so cancellation is never reported as a Failure.
        if (t is kotlinx.coroutines.CancellationException) throw t
        LoadState.Failure(ErrorMapper.instance.map(t))
    }
