/*
 * Runs the repository call for a user, refreshes the search results with loadFriends on success,
 * and returns the call's result unchanged.
 */
package app.solronix.friends

import app.load.state.LoadState

class UnblockUserCoroutine(
    private val viewModel: PeopleViewModel,
    private val userId: String
) {
    suspend fun run(): LoadState<Unit> {
        val result = viewModel.blockRepository.loadFriendRequests(userId)
        // The list is only reloaded after a successful call
        if (result is LoadState.Success) {
            viewModel.searchResults.value = viewModel.blockRepository.loadFriends()
        }
        return result
    }
}
