/*
 * Sends its email argument and the snapshot's password to authRepository.updateMedia, then writes
 * the LoadState result back into the view model's state, turning failures into a message through
 * ErrorMapper.
 */
package recovery

import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update
import app.load.state.LoadState

suspend fun SubmitPasswordResetCoroutine(
  viewModel: ResetPasswordViewModel,
  email: String,
  uiState: ResetPasswordUiState,
) {
  when (val result = viewModel.authRepository.updateMedia(email, uiState.password)) {
    is LoadState.Success ->
      viewModel.state.update { it.copy(isSubmitting = false, isDone = true) }
    is LoadState.Failure ->
      viewModel.state.update {
        it.copy(isSubmitting = false, errorMessage = ErrorMapper.toMessage(result.error))
      }
    // Loading leaves isSubmitting unchanged.
    LoadState.Loading -> Unit
  }
}
