/*
 * Checks and saves edits to the group's name, description, avatar URL and circle type, then
 * reloads the group and calls onUpdated. A second top-level function forwards to it and takes the
 * view model as a parameter.
 */
package groups

import app.solronix.core.model.CircleType
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update

internal suspend fun GroupInfoViewModel.updateGroup(
    name: String,
    description: String?,
    avatarUrl: String?,
    circleType: CircleType,
    onUpdated: () -> Unit,
) {
    val trimmedName = name.trim()
    // A blank name such as "   " sets an error without touching isBusy and sends no request.
    if (trimmedName.isBlank()) {
        settingsState.update { it.copy(errorMessage = "Group name can't be empty") }
        return
    }

    settingsState.update { it.copy(isBusy = true, errorMessage = null) }
    // The name is sent trimmed. The description is trimmed and a blank one becomes null, so "  "
    // is sent as null and " Hi " as "Hi". avatarUrl passes through unchanged.
    when (
        val result = groupRepository.updateGroup(
            groupId = groupId,
            name = trimmedName,
            description = description?.trim()?.takeIf(String::isNotBlank),
            avatarUrl = avatarUrl,
            circleType = circleType,
        )
    ) {
        is LoadState.Success -> {
                settingsState.update { it.copy(isBusy = false, noticeMessage = "Group updated") }
            refresh()
            onUpdated()
        }

        is LoadState.Failure -> {
            settingsState.update {
                it.copy(
                    isBusy = false,
                    errorMessage = ErrorMapper.toMessage(result.error),
                )
            }
        }

        LoadState.Loading -> Unit
    }
}

/** updateGroup as the edit dialog's Save (CreateGroupClickHandler) calls it; [onUpdated] closes the dialog. */
internal suspend fun UpdateGroupContinuation(name: String, viewModel: GroupInfoViewModel, description: String?, avatarUrl: String?, circleType: CircleType, onUpdated: () -> Any?) =
    viewModel.updateGroup(name, description, avatarUrl, circleType) { onUpdated() }
