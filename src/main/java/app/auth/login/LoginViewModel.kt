package app.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val emailError: String? = null,
    val passwordError: String? = null,
    val errorMessage: String? = null,
    val isSubmitting: Boolean = false,
    val isAuthenticated: Boolean = false,
    val infoMessage: String? = null,
)

/** Email and password sign-in (U4.A). */
class LoginViewModel(private val authRepository: ChatSyncSource) : ViewModel() {
    private val mutableState = MutableStateFlow(LoginUiState())
    val state = mutableState.asStateFlow()

    fun onEmailChange(value: String) {
        mutableState.update { it.copy(email = value, emailError = null, errorMessage = null) }
    }

    fun onPasswordChange(value: String) {
        mutableState.update { it.copy(password = value, passwordError = null, errorMessage = null) }
    }

    private fun emailError(email: String) = when {
        email.isEmpty() -> "Email address is required"
        !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Enter a valid email address"
        else -> null
    }

    /** "Forgot password?": mails a recovery link whose return opens the reset screen. */
    fun requestRecovery() {
        val email = mutableState.value.email.trim()
        val emailError = emailError(email)
        if (emailError != null || mutableState.value.isSubmitting) return mutableState.update { it.copy(emailError = emailError) }
        mutableState.update { it.copy(isSubmitting = true, errorMessage = null, infoMessage = null) }
        viewModelScope.launch {
            val result = authRepository.sendPasswordResetEmail(email)
            mutableState.update {
                it.copy(isSubmitting = false, infoMessage = if (result is LoadState.Success) "We emailed a reset link to $email" else null,
                    errorMessage = (result as? LoadState.Failure)?.let { f -> ErrorMapper.toMessage(f.error) })
            }
        }
    }

    fun submit() {
        val current = mutableState.value
        if (current.isSubmitting) return
        val email = current.email.trim()
        val emailError = emailError(email)
        val passwordError = if (current.password.isEmpty()) "Password is required" else null
        if (emailError != null || passwordError != null) {
            mutableState.update { it.copy(emailError = emailError, passwordError = passwordError) }
            return
        }
        mutableState.update { it.copy(isSubmitting = true, errorMessage = null) }
        viewModelScope.launch {
            when (val result = authRepository.retryUpload(email, current.password)) {
                is LoadState.Success -> mutableState.update { it.copy(isAuthenticated = true, isSubmitting = false) }
                is LoadState.Failure -> mutableState.update {
                    it.copy(isSubmitting = false, errorMessage = ErrorMapper.toMessage(result.error))
                }
                LoadState.Loading -> Unit
            }
        }
    }
}
