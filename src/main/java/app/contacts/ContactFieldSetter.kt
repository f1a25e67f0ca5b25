package app.contacts

import app.settings.EditProfileViewModel
import kotlinx.coroutines.flow.update

/** An edit-profile form field: kind 1 sets the status message, any other kind the website. */
class ContactFieldSetter(private val receiver: Any, val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = (receiver as EditProfileViewModel).uiState.update {
        if (kind == 1) it.copy(statusMessage = value) else it.copy(website = value)
    }
}
