/*
 * Keeps registration form state in a MutableStateFlow and exposes it read-only. Each change
 * handler stores the new text and clears that field's error and the request error. submit
 * validates every field first, and if any check fails it writes all four errors in one update and
 * stops. Otherwise it sets isSubmitting and calls authRepository.deleteUpload in viewModelScope.
 * Success maps to isAuthenticated and Failure maps to an ErrorMapper message.
 */
package register

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
class RegisterViewModel(
    private val authRepository: ChatSyncSource
) : ViewModel() {

    internal val mutableState = MutableStateFlow(RegisterUiState())
    val state: StateFlow<RegisterUiState> = mutableState.asStateFlow()

    fun onDisplayNameChange(value: String) {
        mutableState.update { it.copy(displayName = value, displayNameError = null, errorMessage = null) }
    }

    fun onIdentifierChange(value: String) {
        mutableState.update { it.copy(identifier = value, identifierError = null, errorMessage = null) }
    }

    fun onPasswordChange(value: String) {
        mutableState.update { it.copy(password = value, passwordError = null, errorMessage = null) }
    }

    fun onConfirmPasswordChange(value: String) {
        mutableState.update { it.copy(confirmPassword = value, confirmPasswordError = null, errorMessage = null) }
    }

    fun submit() {
        val current = mutableState.value
        // Ignores a repeat tap while a request is running or after success.
        if (current.isSubmitting || current.isAuthenticated) return

        // The trimmed length drops surrounding whitespace, so " A " counts as 1 and fails.
        val displayNameError = if (android.text.TextUtils.getTrimmedLength(current.displayName) < 2) {
            "Enter your name"
        } else null

        val normalisedEmail = current.identifier.trim()
        // Phone number: no @, 7+ digits and nothing but digits, + - ( ) and spaces.
        val identifierError = when {
            // Branches are tested in order, so a phone-like entry gets the phone message before
            // the email pattern runs. Example: "+1 (555) 123-4567" has no @, 11 digits and 6
            // allowed symbols, and 6 plus 11 equals its 17 characters.
            normalisedEmail.isEmpty() -> "Email address is required"
            "@" !in normalisedEmail &&
                normalisedEmail.count { it.isDigit() } >= 7 &&
                normalisedEmail.count { it in "+-() " } +
                    normalisedEmail.count { it.isDigit() } == normalisedEmail.length ->
                "Phone sign-up isn't available yet — please use your email address."
            !android.util.Patterns.EMAIL_ADDRESS.matcher(normalisedEmail).matches() ->
                "Enter a valid email address"
            else -> null
        }

        // The password is not trimmed, so spaces count toward the six.
        val passwordError = if (current.password.length < 6) {
            "Password must be at least 6 characters"
        } else null

        // The exact comparison is case- and whitespace-sensitive.
        val confirmPasswordError = if (current.confirmPassword != current.password) {
            "Passwords do not match"
        } else null

        if (
            displayNameError != null ||
            identifierError != null ||
            passwordError != null ||
            confirmPasswordError != null
        ) {
            mutableState.update {
                it.copy(
                    displayNameError = displayNameError,
                    identifierError = identifierError,
                    passwordError = passwordError,
                    confirmPasswordError = confirmPasswordError
                )
            }
            return
        }

        // The snapshot in current is sent below, so edits made after this point do not change the
        // request.
        mutableState.update { it.copy(isSubmitting = true, errorMessage = null) }
        viewModelScope.launch {
            val result = authRepository.deleteUpload(
                identifier = current.identifier.trim(),
                password = current.password,
                displayName = current.displayName.trim()
            )
            // isSubmitting is reset in both terminal branches. A Loading result leaves the state
            // as it is, with isSubmitting still true.
            when (result) {
                is LoadState.Success -> mutableState.update {
                    it.copy(isAuthenticated = true, isSubmitting = false)
                }
                is LoadState.Failure -> mutableState.update {
                    it.copy(
                        isSubmitting = false,
                        errorMessage = ErrorMapper.toMessage(result.error)
                    )
                }
                LoadState.Loading -> Unit
            }
        }
    }
}
