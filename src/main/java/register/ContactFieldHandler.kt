package register

import app.solronix.core.model.FriendRequest
import app.solronix.friends.AcceptRequest
import app.solronix.friends.PeopleViewModel
import app.settings.EditProfileViewModel
import kotlinx.coroutines.flow.update

/**
 * Variant 0 updates the identifier on [RegisterViewModel] and clears its error,
 * variant 1 accepts a friend request on [PeopleViewModel], any other variant
 * updates the website on [EditProfileViewModel].
 */
internal class ContactFieldHandler(
  private val receiver: Any,
  private val variant: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // The value type depends on the variant: String for 0 and the default branch, FriendRequest
    // for 1. A wrong type throws ClassCastException.
    when (variant) {
      0 -> {
        val phone = value as String
        (receiver as RegisterViewModel).mutableState.update {
          it.copy(identifier = phone, identifierError = null)
        }
      }

      1 ->
        (receiver as PeopleViewModel).runExclusive(AcceptRequest(receiver, value as FriendRequest, null))
      else ->
        (receiver as EditProfileViewModel).uiState.update { it.copy(website = value as String) }
    }
  }
}
