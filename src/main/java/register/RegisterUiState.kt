/*
 * Holds an immutable snapshot of the registration form: field text, per-field messages where null
 * means valid, and flags for an in-flight request and its outcome. Callers replace it through
 * copy.
 */
package register

data class RegisterUiState(
    val displayName: String = "",
    val identifier: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val displayNameError: String? = null,
    val identifierError: String? = null,
    val passwordError: String? = null,
    val confirmPasswordError: String? = null,
    val isSubmitting: Boolean = false,
    /** Set when the registration request fails. */
    val errorMessage: String? = null,
    val isAuthenticated: Boolean = false,
    val needsOtp: Boolean = false
)
