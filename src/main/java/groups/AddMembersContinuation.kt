/*
 * Adds the given users to the current group through the repository, with settingsState marked busy
 * and cleared of old errors during the call; success posts a notice and reloads the group, failure
 * shows a mapped error.
 */
package groups

import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update

internal suspend fun GroupInfoViewModel.addMembers(memberIds: List<String>) {
    // An empty list returns at once and leaves settingsState untouched.
    if (memberIds.isEmpty()) return
    settingsState.update {
        it.copy(
            isBusy = true,
            errorMessage = null,
        )
    }
    when (val result = groupRepository.addGroupMembers(groupId, memberIds)) {
        is LoadState.Success -> {
            settingsState.update {
                it.copy(
                    isBusy = false,
                    noticeMessage = "Member added",
                )
            }
            // The reload runs after isBusy is reset, so its progress shows through groupState, not
            // the busy flag.
            refresh()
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
