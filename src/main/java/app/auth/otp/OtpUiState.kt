/*
 * Holds the state of the one-time-code sign-in screen as an immutable value. A static helper
 * builds a new state by taking each field either from an existing state or from the caller's
 * arguments, chosen by a bitmask.
 */
package app.auth.otp

/**
 * The defaults give an idle screen: empty code, no flags set, no messages and no cooldown.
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
) {
    /**
     * For example, mask 129 (1 + 128) keeps state's code and resendCooldownSeconds and takes the
     * other five fields from the arguments. A null code whose bit is clear becomes an empty
     * string.
     */
    companion object {
        /**
         * copy as OtpRouteCollectLambda calls it: each field whose bit is set in [mask] keeps [state]'s value (code 1,
         * isVerifying 2, isResending 4, isSending 8, errorMessage 16, infoMessage 32, isAuthenticated 64 (always kept),
         * resendCooldownSeconds 128).
         */
        @JvmStatic
        fun copy(state: OtpUiState, code: String?, isVerifying: Boolean, isResending: Boolean, isSending: Boolean,
                 errorMessage: String?, infoMessage: String?, resendCooldownSeconds: Int, mask: Int) = OtpUiState(
            if (mask and 1 != 0) state.code else code.orEmpty(),
            if (mask and 2 != 0) state.isVerifying else isVerifying,
            if (mask and 4 != 0) state.isResending else isResending,
            if (mask and 8 != 0) state.isSending else isSending,
            if (mask and 16 != 0) state.errorMessage else errorMessage,
            if (mask and 32 != 0) state.infoMessage else infoMessage,
            state.isAuthenticated,
            if (mask and 128 != 0) state.resendCooldownSeconds else resendCooldownSeconds,
        )
    }
}
