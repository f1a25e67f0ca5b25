package register

import kotlinx.coroutines.flow.update

/** Updates the confirm-password field and clears its validation error. */
internal class EmailFieldHandler(private val receiver: RegisterViewModel) :
        (String) -> Unit {
    override fun invoke(value: String) {
        receiver.mutableState.update {
            // Any stale confirm-password error is dropped as soon as the field is edited.
            it.copy(confirmPassword = value, confirmPasswordError = null)
        }
    }
}
