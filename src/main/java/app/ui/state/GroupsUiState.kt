package app.ui.state

/**
 * Screen state of a load: the loaded data, or why there is none to show.
 */
sealed interface GroupsUiState<out T> {
    data object Idle : GroupsUiState<Nothing>
    data object Loading : GroupsUiState<Nothing>
    data object Empty : GroupsUiState<Nothing>
    data object Offline : GroupsUiState<Nothing>
    data class Success<T>(val data: T) : GroupsUiState<T>
    data class Error(val failure: RemoteFailure) : GroupsUiState<Nothing>
}

enum class RemoteFailure { SERVER }
