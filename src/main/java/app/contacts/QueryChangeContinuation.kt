/*
 * Refreshes the contact list for a search query in two stages. It first shows matches from local
 * user data, then waits briefly and replaces them with a merged remote result. Both stages write
 * into the view model's shared state, and the remote stage also drives the loading and error
 * flags.
 */
package app.contacts

import app.solronix.core.model.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.load.state.LoadState
import app.network.error.ErrorMapper

internal class QueryChangeContinuation(
    private val viewModel: ContactsViewModel,
    private val queryText: String,
) {
    suspend fun run() {
        val state = viewModel.state
        // Any failure in the local stage is dropped, so the remote load below still runs.
        try {
            val nameUsers = viewModel.userRepository.searchUsers(queryText).first()
            // Known users whose private alias matches the query
            val nicknameUsers = viewModel.userRepository.searchUsers("").first()
                .filter { user ->
                    state.value.remarks[user.id]
                        ?.alias
                        ?.contains(queryText, ignoreCase = true) == true
                }
            state.update { current ->
                current.copy(contacts = viewModel.mergeUsers(nicknameUsers, nameUsers))
            }
        } catch (_: Throwable) {
        }
        // Waits 300 ms before the remote search. This delay is also a cancellation point, so a
        // cancelled run stops here before any network call.
        delay(300)
        state.update { current -> current.copy(isLoading = true) }
        when (val result = viewModel.userRepository.loadUsers(queryText)) {
            is LoadState.Success -> {
                val currentUserId = viewModel.authRepository.session.value?.userId
                // Drops the signed-in user from the remote results and merges the rest with the
                // contacts already shown by the local stage.
                state.update { current ->
                    current.copy(
                        contacts = viewModel.mergeUsers(
                            remoteUsers = result.data.filterNot { it.id == currentUserId },
                            locallyKnownUsers = current.contacts,
                        ),
                        isLoading = false,
                        error = null,
                    )
                }
            }
            is LoadState.Failure -> state.update { current ->
                current.copy(error = ErrorMapper.toMessage(result.error), isLoading = false)
            }
            is LoadState.Loading -> Unit
        }
    }
}
