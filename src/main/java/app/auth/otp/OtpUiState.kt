package app.auth.otp

/**
 * Defaults mean an idle screen: no work running, no messages, no cooldown.
 */
data class OtpUiState(
    @JvmField
    val code: String = "",
    val isVerifying: Boolean = false,
    val isResending: Boolean = false,
    val isSending: Boolean = false,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    @JvmField
    val isAuthenticated: Boolean = false,
    val resendCooldownSeconds: Int = 0,
)
