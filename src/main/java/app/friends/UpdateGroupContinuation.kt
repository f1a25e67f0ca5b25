/*
 * Sends a group's new name, description, image and circle type to the server, then calls sync() so
 * local data reflects the change; cancellation propagates, and other errors become a mapped
 * LoadState.Failure.
 */
package app.friends

import app.solronix.core.model.CircleType
import app.load.state.LoadState
import app.network.error.ErrorMapper

private suspend fun DefaultGroupRepository.updateGroup(
    groupId: String,
    name: String,
    description: String,
    imageUrl: String,
    circleType: CircleType,
): LoadState<Unit> = try {
    restApi.updateGroup(groupId, name, description, imageUrl, circleType)
    sync()
    LoadState.Success(Unit)
} catch (ce: kotlin.coroutines.cancellation.CancellationException) {
    throw ce
} catch (e: Throwable) {
    LoadState.Failure(ErrorMapper.instance.map(e))
}
