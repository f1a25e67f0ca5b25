/*
 * Routes a one-argument callback to one of two view model actions chosen by kind. The search path
 * stores the text capped at 160 characters; for example, a 200-character query keeps its first
 * 160. The friend-request path ignores users who are already friends, already requested or still
 * in flight, and does nothing when there is no session. Otherwise it marks the id as processing,
 * then starts SendFriendRequest in viewModelScope.
 */
package app.chat.ui2

import androidx.lifecycle.viewModelScope
import app.solronix.friends.DiscoverUiState
import app.solronix.friends.DiscoverViewModel
import app.solronix.friends.SendFriendRequest
import app.solronix.core.model.User
import kotlinx.coroutines.launch

/**
 * Bound function references: kind 0 is HomeViewModel.onQueryChange, any other kind is DiscoverViewModel.sendRequest.
 */
internal class QueryChangeAdapter(
    private val receiver: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val query = p0 as String
                val viewModel = receiver as HomeViewModel
                viewModel.searchQuery.value = query.take(160)
            }
            else -> {
                val user = p0 as User
                val vm = receiver as DiscoverViewModel
                val stateFlow = vm.state
                val state = stateFlow.value
                val id = user.id
                val isBlocked = id in state.friendIds || id in state.sentIds || id in state.processingIds
                if (isBlocked) return
                val userId = vm.authRepository.session.value?.userId ?: return
                var current: DiscoverUiState
                // Retries until compareAndSet succeeds, rereading the state each time so that a
                // concurrent change to other fields is not overwritten when the id is added.
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(processingIds = current.processingIds + id)
                    )
                )
                vm.viewModelScope.launch(block = SendFriendRequest(vm, user, userId, null))
            }
        }
    }
}
