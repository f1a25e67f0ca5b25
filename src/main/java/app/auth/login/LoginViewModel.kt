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

    fun submit() {
        val current = mutableState.value
        if (current.isSubmitting) return
        val email = current.email.trim()
        val emailError = when {
            email.isEmpty() -> "Email address is required"
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Enter a valid email address"
            else -> null
        }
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
