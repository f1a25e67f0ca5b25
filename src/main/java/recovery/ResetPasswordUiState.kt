/*
 * Immutable snapshot of form input, submit progress, completion and pending error.
 */
package recovery

data class ResetPasswordUiState(
  val password: String = "",
  val confirmation: String = "",
  val isSubmitting: Boolean = false,
  val isDone: Boolean = false,
  val errorMessage: String? = null,
)
