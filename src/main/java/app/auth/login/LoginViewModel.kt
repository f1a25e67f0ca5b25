/*
 * Holds the sign-in form in one MutableStateFlow of LoginUiState, which the screen reads and
 * writes. submit checks the email and password locally, and only when both pass it sets isLoading
 * and calls the repository. It then maps the LoadState result back into the state as either
 * isAuthenticated or an error message.
 */
package app.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The sign-in page's state, under the field names the first-commit sign-in pieces (app.profile.ui) read. */
data class LoginUiState(
    val identifier: String = "",
    val password: String = "",
    val identifierError: String? = null,
    val passwordError: String? = null,
    val error: String? = null,
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false,
    val pendingMessage: String? = null,
)

/** Email and password sign-in (U4.A); the recovery form's send and reset run in app.profile.ui. */
class LoginViewModel(internal val authRepository: ChatSyncSource) : ViewModel() {
    /**
     * Public and mutable: the screen's field and recovery helpers update this flow directly, and
     * stateFlow returns the same object.
     */
    val state = MutableStateFlow(LoginUiState())
    val stateFlow get() = state

    companion object {
        /**
         * Returns the error text or null when valid. Emptiness is checked first, so "" gives
         * "Email address is required" and never reaches the pattern check.
         */
        fun validateEmail(email: String) = when {
            email.isEmpty() -> "Email address is required"
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Enter a valid email address"
            else -> null
        }
    }

    fun submit() {
        val current = state.value
        // A request already in flight makes a second submit return without effect.
        if (current.isLoading) return
        // The email is trimmed both for validation and for the request; the password is used
        // exactly as typed.
        val email = current.identifier.trim()
        val emailError = validateEmail(email)
        val passwordError = if (current.password.isEmpty()) "Password is required" else null
        // When any check fails, the request is not started: both field errors are written (null
        // for the field that passed) and isLoading stays false.
        if (emailError != null || passwordError != null) {
            state.update { it.copy(identifierError = emailError, passwordError = passwordError) }
            return
        }
        // A stale request error is cleared before the new attempt.
        state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // Uses the password from the snapshot taken at the start of submit, not a later value.
            when (val result = authRepository.retryUpload(email, current.password)) {
                is LoadState.Success -> state.update { it.copy(isAuthenticated = true, isLoading = false) }
                is LoadState.Failure -> state.update {
                    // ErrorMapper turns the failure into the text shown under the fields.
                    it.copy(isLoading = false, error = ErrorMapper.toMessage(result.error))
                }
                LoadState.Loading -> Unit
            }
        }
    }
}
