/*
 * Runs the create-circle request for a form snapshot and holds isCreating true during the call. It
 * then reports the new group's id or stores a mapped error message.
 */
package groups

import app.solronix.core.model.Group
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update
import app.load.state.LoadState

/** Creates a circle from [snapshot] and passes the new group's id to [onCreated]. */
internal suspend fun createGroup(viewModel: CreateGroupViewModel, snapshot: CreateGroupUiState, onCreated: (String) -> Unit) {
    // Also clears any error left by an earlier attempt.
    viewModel.state.update { it.copy(isCreating = true, error = null) }
    // A blank description such as "  " is sent as null.
    val description = snapshot.description.ifBlank { null }
    when (val result = viewModel.groupRepository.createCircle(
        name = snapshot.name,
        description = description,
        memberIds = snapshot.selectedIds.toList(),
        circleType = snapshot.circleType
    )) {
        is LoadState.Success -> {
            viewModel.state.update { it.copy(isCreating = false) }
            onCreated((result.data as Group).id)
        }
        is LoadState.Failure ->
            viewModel.state.update {
                it.copy(isCreating = false, error = ErrorMapper.toMessage(result.error))
            }
        // Loading changes no state, so isCreating stays true.
        LoadState.Loading -> Unit
    }
}
