package register

import app.settings.EditProfileViewModel
import kotlinx.coroutines.flow.update

/**
 * Applies a text change either to the display name on [RegisterViewModel] (variant 0),
 * clearing its error, or to the status message on [EditProfileViewModel].
 */
internal class ProfileFieldHandler(
  private val receiver: Any,
  private val variant: Int,
) : (String) -> Unit {
  override fun invoke(value: String) {
    // The receiver must match the variant, because a mismatched receiver throws
    // ClassCastException.
    when (variant) {
      0 ->
        (receiver as RegisterViewModel).mutableState.update {
          // Editing the name drops any stale validation error at once.
          it.copy(displayName = value, displayNameError = null)
        }
      else ->
        (receiver as EditProfileViewModel).uiState.update {
          it.copy(statusMessage = value)
        }
    }
  }
}
