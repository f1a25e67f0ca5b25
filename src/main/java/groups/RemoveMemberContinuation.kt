/*
 * Removes one member from the current group, with settingsState marked busy and cleared of old
 * errors; success posts a "Member removed" notice and reloads the group, failure shows the mapped
 * error.
 */
package groups

import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update

internal suspend fun GroupInfoViewModel.removeMember(memberId: String) {
    settingsState.update {
        it.copy(isBusy = true, errorMessage = null)
    }

    when (val result = groupRepository.removeMember(groupId, memberId)) {
        is LoadState.Success -> {
            settingsState.update {
                it.copy(
                    isBusy = false,
                    noticeMessage = "Member removed",
                )
            }
            // The reload starts only after isBusy has been reset.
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
