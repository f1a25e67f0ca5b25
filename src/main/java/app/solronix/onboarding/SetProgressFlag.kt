package app.solronix.onboarding

/** Forwards the toggled flag to [OnboardingViewModel.setProgressFlag]. */
internal class SetProgressFlag(private val receiver: OnboardingViewModel) : (Boolean) -> Unit {
    /**
     * Passes the value through unchanged and keeps no state of its own.
     */
    override fun invoke(value: Boolean) { receiver.setProgressFlag(value) }
}
