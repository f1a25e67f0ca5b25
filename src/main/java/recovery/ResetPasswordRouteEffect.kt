/*
 * Shows the state's current error, if any, as a snackbar, suspending until it is dismissed.
 */
package recovery

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

suspend fun ResetPasswordRouteEffect(
  state: State<ResetPasswordUiState>,
  snackbarHostState: SnackbarHostState,
) {
  val error = state.value.errorMessage
  if (error != null) {
    snackbarHostState.showSnackbar(error)
  }
}
