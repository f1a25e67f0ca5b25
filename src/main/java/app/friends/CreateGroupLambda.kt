/*
 * Creates a group for the current user through the REST API, then reads it back with its members
 * and returns it as a LoadState. Input is checked before any request is sent. The group is created
 * under an id generated locally, fetched again by that same id, turned into a Group with its
 * members, and repository.sync() is called before success is returned.
 */
package app.friends

import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

class CreateGroupLambda(
    private val repository: DefaultGroupRepository,
    private val name: String,
    private val memberIds: List<String>,
    private val description: String?,
    private val circleType: CircleType,
) {
    suspend operator fun invoke(): LoadState<Group> {
        val currentUserId = repository.currentUserId()
        if (currentUserId.isBlank()) {
            return LoadState.Failure(AppError.ValidationError())
        }
        if (name.isBlank()) {
            return LoadState.Failure(AppError.ValidationError("Group name is required"))
        }

        return try {
            val groupId = repository.idGenerator.next()
            // Duplicates, blank ids and the creator's own id are dropped, so ["a", "a", "", "me"]
            // with current user "me" sends only ["a"].
            val uniqueMembers = memberIds.distinct().filter { it.isNotBlank() && it != currentUserId }
            repository.restApi.createGroup(
                groupId = groupId,
                name = name.trim(),
                description = description?.trim()?.takeIf { it.isNotBlank() },
                memberUserIds = uniqueMembers,
                circleType = circleType,
            )
            // If the read-back returns null, the call fails even though the create request already
            // succeeded.
            val created = repository.restApi.getGroup(groupId)
                ?: return LoadState.Failure(AppError.Unknown("Group was created but could not be loaded"))
            val members = repository.fetchGroupMembers(groupId)
            val group = created.toGroup(members)
            repository.sync()
            LoadState.Success(group)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels; any other throwable is
            // mapped to an AppError.
            if (throwable is CancellationException) throw throwable
            LoadState.Failure(ErrorMapper.map(throwable))
        }
    }
}
