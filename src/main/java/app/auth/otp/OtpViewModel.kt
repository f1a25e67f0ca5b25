/*
 * Drives sign-in by emailed code or link. verify checks the input locally, then passes it with
 * email to sendFile, and marks the state authenticated on success. sendInitial and resend set
 * their busy flag and call syncConversation. They then post an info or error message, and on
 * success start a 30-second countdown. All results are written to mutableUiState, and uiState
 * exposes that same MutableStateFlow, so outside callers can also write to it.
 */
package app.auth.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatSyncSource
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtpViewModel(
    private val authRepository: ChatSyncSource,
) : ViewModel() {

    @JvmField
    var verifying: Boolean = false
    /**
     * Passed to both repository calls, and sent as an empty string while null.
     */
    @JvmField
    var email: String? = null
    /**
     * Second argument to syncConversation, and the name shown in the sent message when email is
     * null.
     */
    @JvmField
    var pendingEmail: String? = null

    internal val mutableUiState = MutableStateFlow(OtpUiState())
    // The screen's Java pieces read the state as a field and set it through it.
    @JvmField
    val uiState = mutableUiState

    /** The name OtpClickActions calls. */
    fun submitCode(code: String) = verify(code)

    fun verify(proof: String) {
        // The trimmed text is also what gets sent, so surrounding spaces never reach the
        // repository.
        val trimmed = proof.trim()
        if (trimmed.isEmpty()) {
            mutableUiState.update { it.copy(errorMessage = "Enter the code or paste the sign-in link") }
            return
        }
        // Accept either a pasted sign-in link or a code with at least six digits.
        val looksLikeLink = "://" in trimmed || "token=" in trimmed
        // Only digits are counted, wherever they appear. "12-34-56" passes, while "abc12" fails.
        // Any text containing "://" or "token=" skips the count.
        if (!looksLikeLink && trimmed.count { it.isDigit() } < 6) {
            mutableUiState.update { it.copy(errorMessage = "Enter the 6-digit code or paste the sign-in link") }
            return
        }
        // Set before launching so progress shows at once. Clearing the old error here hides a
        // stale message during the new attempt.
        mutableUiState.update { it.copy(isVerifying = true, errorMessage = null) }
        viewModelScope.launch {
            when (val result = authRepository.sendFile(email.orEmpty(), trimmed)) {
                is LoadState.Success -> mutableUiState.update {
                    it.copy(isVerifying = false, isAuthenticated = true)
                }
                is LoadState.Failure -> mutableUiState.update {
                    it.copy(isVerifying = false, errorMessage = ErrorMapper.toMessage(result.error))
                }
                // Loading changes nothing, so isVerifying stays true.
                LoadState.Loading -> Unit
            }
        }
    }

    fun sendInitial() {
        // Both messages are cleared so that only this send's outcome is shown.
        mutableUiState.update { it.copy(isSending = true, errorMessage = null, infoMessage = null) }
        viewModelScope.launch { sendCode() }
    }

    /** The send itself (SendInitialSuspendLambda): mails the sign-in link and code, then starts the resend cooldown. */
    internal suspend fun sendCode() {
            when (val result = authRepository.syncConversation(email.orEmpty(), pendingEmail.orEmpty())) {
                is LoadState.Success -> {
                    val target = email ?: pendingEmail ?: "your email"
                    mutableUiState.update {
                        it.copy(isSending = false, infoMessage = "We emailed a sign-in link to $target")
                    }
                    // Start the resend cooldown right after sending.
                    startCooldown()
                }
                is LoadState.Failure -> mutableUiState.update {
                    // On failure no cooldown starts, so a resend can follow at once.
                    it.copy(isSending = false, errorMessage = ErrorMapper.toMessage(result.error))
                }
                LoadState.Loading -> Unit
            }
    }

    fun resend() {
        // Works like sendInitial but drives isResending and posts its own message.
        mutableUiState.update { it.copy(isResending = true, errorMessage = null, infoMessage = null) }
        viewModelScope.launch { resendCode() }
    }

    /** The resend itself, which ActionHandler kind 0 launches once it has marked the resend running. */
    internal suspend fun resendCode() {
            when (val result = authRepository.syncConversation(email.orEmpty(), pendingEmail.orEmpty())) {
                is LoadState.Success -> {
                    mutableUiState.update {
                        it.copy(isResending = false, infoMessage = "A new sign-in link was sent")
                    }
                    startCooldown()
                }
                is LoadState.Failure -> mutableUiState.update {
                    it.copy(isResending = false, errorMessage = ErrorMapper.toMessage(result.error))
                }
                LoadState.Loading -> Unit
            }
    }

    // Count the resend cooldown down to zero, updating the state every second.
    private fun startCooldown() {
        // Each successful send launches its own countdown coroutine, cancelled with
        // viewModelScope.
        viewModelScope.launch {
            // Each value from 30 down to 1 is shown for about one second.
            for (seconds in 30 downTo 1) {
                mutableUiState.update { it.copy(resendCooldownSeconds = seconds) }
                delay(1000)
            }
            // The loop stops at 1, so this write is what brings the cooldown back to zero.
            mutableUiState.update { it.copy(resendCooldownSeconds = 0) }
        }
    }
}
