/*
 * Shows the current error message in a snackbar, then clears both messages in the view model's
 * settings state.
 */
package groups

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal suspend fun GroupInfoErrorEffect(uiState: State<GroupActionState>, snackbarHostState: SnackbarHostState, viewModel: GroupDetailViewModel) {
    val error = uiState.value.errorMessage ?: return
    val state = viewModel
    snackbarHostState.showSnackbar(error)
    // This runs once showSnackbar resumes, after the snackbar is dismissed.
    state.settingsState.update {
        it.copy(errorMessage = null, noticeMessage = null)
    }
}
