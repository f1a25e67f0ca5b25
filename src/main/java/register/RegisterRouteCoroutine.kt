package register

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.MutableState

/**
 * Shows the pending error message of [RegisterUiState] in a snackbar, then clears it.
 * Does nothing when there is no message.
 */
internal suspend fun registerRouteCoroutine(
  uiState: MutableState<RegisterUiState>,
  snackbarHostState: SnackbarHostState,
  viewModel: RegisterViewModel,
) {
  val errorMessage = uiState.value.errorMessage ?: return
  snackbarHostState.showSnackbar(errorMessage)
  // This clears only after showSnackbar returns, which happens once the snackbar is dismissed, so
  // the message stays set while it is shown.
  viewModel.mutableState.update {
    it.copy(errorMessage = null)
  }
}
