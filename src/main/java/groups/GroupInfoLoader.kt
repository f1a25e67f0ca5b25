package groups

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal class GroupInfoLoader(
    private val groupState: State<GroupActionState>,
    private val repository: SnackbarHostState,
    private val viewModel: GroupDetailViewModel
) {

    // Shows the pending message, then clears the error and notice messages from the state.
    suspend fun load() {
        // Returns without showing anything or clearing either message when noticeMessage is null.
        val groupId = groupState.value.noticeMessage ?: return
        repository.showSnackbar(groupId)
        // Runs only after showSnackbar resumes, once the snackbar is dismissed or times out.
        viewModel.settingsState.update { it.copy(errorMessage = null, noticeMessage = null) }
    }
}
