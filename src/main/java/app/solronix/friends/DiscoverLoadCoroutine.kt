/*
 * Shows the pending Discover notice in a snackbar, then clears it in the view model; with no
 * notice it returns at once.
 */
package app.solronix.friends

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

class DiscoverLoadCoroutine(
    private val uiState: State<DiscoverUiState>,
    private val snackbarState: SnackbarHostState,
    private val viewModel: DiscoverViewModel
) {
    suspend fun run() {
        val notice = uiState.value.notice ?: return
        // showSnackbar suspends until dismissal, so if this coroutine is cancelled here the notice
        // is not cleared.
        snackbarState.showSnackbar(notice)
        // The notice is cleared once it has been shown
        viewModel.state.update { it.copy(notice = null) }
    }
}
