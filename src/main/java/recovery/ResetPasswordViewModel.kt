/*
 * Keeps the reset form's state in a module-internal MutableStateFlow and exposes it read-only as
 * uiState. The edit handlers clear any error. submitPasswordReset sets the submitting flag before
 * it launches the request coroutine.
 */
package recovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel
@Inject
constructor(
  internal val authRepository: AuthRepository,
) : ViewModel() {
  // Internal so SubmitPasswordResetCoroutine can write results back into it.
  internal val state = MutableStateFlow(ResetPasswordUiState())
  val uiState: StateFlow<ResetPasswordUiState> = state.asStateFlow()

  fun onPasswordChange(value: String) {
    state.update { it.copy(password = value, errorMessage = null) }
  }

  fun onConfirmationChange(value: String) {
    state.update { it.copy(confirmation = value, errorMessage = null) }
  }

  // Marks the screen submitting and resets the password with the recovery token.
  fun submitPasswordReset(token: String) {
    // Set before the launch, so the snapshot passed on already has isSubmitting true and the
    // latest password.
    state.update { it.copy(isSubmitting = true) }
    viewModelScope.launch { SubmitPasswordResetCoroutine(this@ResetPasswordViewModel, token, state.value) }
  }
}
