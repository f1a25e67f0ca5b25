package app.solronix.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun queryChangeSearch(
    viewModel: DiscoverViewModel,
    query: String
) {
    // Short delay before searching.
    delay(300)
    // Clears the previous error so a stale message doesn't stay visible during a new search.
    viewModel.state.update { it.copy(isSearching = true, error = null) }
    // Surrounding spaces are ignored: " ana " searches "ana".
    when (val result = viewModel.userRepository.search(query.trim())) {
        is LoadState.Success -> {
            // Read after the search returns, so the signed-in user is left out of their own
            // results.
            val currentUserId = viewModel.authRepository.session.value?.userId
            viewModel.state.update { state ->
                state.copy(
                    results = result.data.filter { it.id != currentUserId },
                    isSearching = false,
                    searched = true
                )
            }
        }

        is LoadState.Failure -> viewModel.state.update {
            it.copy(
                isSearching = false,
                error = ErrorMapper.toMessage(result.error),
                searched = true
            )
        }

        // Loading leaves isSearching true.
        LoadState.Loading -> Unit
    }
}
