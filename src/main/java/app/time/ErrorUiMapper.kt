package app.time

import app.load.state.AppError
import app.ui.state.GroupsUiState
import app.ui.state.RemoteFailure

/**
 * Turns a failed load into a screen state: a network failure while offline shows Offline, any
 * other failure a server error.
 */
object ErrorUiMapper {
    fun toUiState(error: AppError, isOnline: Boolean): GroupsUiState<Nothing> =
        if (error is AppError.Network && !isOnline) GroupsUiState.Offline else GroupsUiState.Error(RemoteFailure.SERVER)
}
