package app.solronix.onboarding

import app.solronix.core.model.PrivacyAudience

// Forwards a single value to one of two view model handlers, chosen by kind.
class ChangeListenerAdapter(
  private val receiver: Any,
  private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // Kind 0 needs an OnboardingViewModel and a PrivacyAudience; any other kind takes a String
    // note.
    when (kind) {
      // A receiver or value of the wrong type throws ClassCastException.
      0 -> (receiver as OnboardingViewModel).onPrivacyMessagesChange(p1 as PrivacyAudience)
      else -> (receiver as app.wallet.address.SendCoinsViewModel).onNoteChange(p1 as String)
    }
  }
}
