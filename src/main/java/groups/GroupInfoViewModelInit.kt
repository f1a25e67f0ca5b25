/*
 * Refreshes the friends repository, then copies each friend list emitted by its pending flow into
 * viewModel.inviteState.
 */
package groups

import app.solronix.core.model.Friend
import kotlinx.coroutines.flow.FlowCollector

class GroupInfoViewModelInit(private val viewModel: GroupDetailViewModel) {
    suspend fun load() {
        viewModel.friendsRepository.refresh()
        // The collect call suspends until the flow completes or the coroutine is cancelled, so
        // load does not return while emissions continue.
        viewModel.friendsRepository.getPendingFlow().collect(MembersCollector(viewModel))
    }

    class MembersCollector(private val viewModel: GroupDetailViewModel) : FlowCollector<List<Friend>> {
        override suspend fun emit(value: List<Friend>) {
            viewModel.inviteState.value = value
        }
    }
}
