/*
 * Wraps finishing onboarding as a no-argument callback.
 */
package app.solronix.shared

import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.complete

/** Finishes onboarding, then calls [onDone]. */
class SharedAction(private val kind: Int, private val receiver: Any, private val onDone: Any) : () -> Unit {
    /**
     * receiver must be an OnboardingViewModel and onDone a () -> Unit, or invoke throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (receiver as OnboardingViewModel).complete(onDone as () -> Unit)
}
