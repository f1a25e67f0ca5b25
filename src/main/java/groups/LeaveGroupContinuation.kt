/*
 * Makes the current user leave the group through the repository, with settingsState marked busy
 * for the call; success clears the flag and runs onLeft, failure clears it and stores a mapped
 * error message.
 */
package groups

import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update

internal suspend fun GroupInfoViewModel.leaveGroup(onLeft: () -> Unit) {
    settingsState.update { it.copy(isBusy = true, errorMessage = null) }
    when (val result = groupRepository.leaveGroup(groupId)) {
        is LoadState.Success -> {
            settingsState.update { it.copy(isBusy = false) }
            onLeft()
        }

        is LoadState.Failure -> {
            settingsState.update {
                it.copy(
                    isBusy = false,
                    errorMessage = ErrorMapper.toMessage(result.error),
                )
            }
        }

        // A Loading result makes no state change.
        LoadState.Loading -> Unit
    }
}
