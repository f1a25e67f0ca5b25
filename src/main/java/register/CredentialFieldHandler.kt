package register

import app.solronix.core.model.FriendRequest
import app.solronix.friends.DeclineRequest
import app.solronix.friends.PeopleViewModel
import kotlinx.coroutines.flow.update

/**
 * Variant 0 updates the password field on [RegisterViewModel] and clears its
 * validation error; any other variant declines a friend request on [PeopleViewModel].
 */
internal class CredentialFieldHandler(
  private val receiver: Any,
  private val variant: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // Any nonzero variant declines, so an unexpected variant declines a request rather than
    // failing. Variant 0 expects a String.
    when (variant) {
      0 -> {
        val password = value as String
        (receiver as RegisterViewModel).mutableState.update {
          // Typing a new password clears its error until the next validation.
          it.copy(password = password, passwordError = null)
        }
      }
      else ->
        (receiver as PeopleViewModel).runExclusive(DeclineRequest(receiver, value as FriendRequest, null))
    }
  }
}
