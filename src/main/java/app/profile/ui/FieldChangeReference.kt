/*
 * Applies an edited text value to one field of a view model's state flow. Kind 0 sets the wallet
 * identifier and any other kind sets the onboarding display name.
 */
package app.profile.ui

import app.solronix.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.update

/**
 * Text-change callback bound to a view model; [kind] selects the field being edited.
 */
class FieldChangeReference(
    val receiver: Any,
    val kind: Int,
) : Function1<String, Unit> {
    override operator fun invoke(message: String) {
        when (kind) {
            // Clearing the field's error and the general error means an edit always removes the
            // stale messages.
            0 -> (receiver as ExternalWalletViewModel).stateFlow.update {
                it.copy(identifier = message, identifierError = null, error = null)
            }
            else -> (receiver as OnboardingViewModel).mutableState.update {
                it.copy(displayName = message, error = null)
            }
        }
    }
}
