/*
 * Sets privacySaving, saves the privacy snapshot on the dispatcher group, clears the flag and then
 * calls onSaved.
 */
package app.solronix.onboarding

import kotlinx.coroutines.withContext

/** Saves the privacy choices, best-effort, then invokes [onSaved] to continue the flow. */
class SavePrivacySuspendLambda(private val viewModel: OnboardingViewModel, private val onSaved: Function0<Unit>, private val state: OnboardingUiState) {
    suspend fun run() {
        setPrivacySaving(true)
        withContext(viewModel.dispatchers.group) {
            SavePrivacyInnerSuspendLambda(viewModel, state).run()
        }
        // The returned Result is ignored, so onSaved runs whether or not saving succeeded.
        setPrivacySaving(false)
        onSaved()
    }

    /**
     * Retries compare-and-set until the flag is written without overwriting fields that were
     * changed concurrently.
     */
    private fun setPrivacySaving(saving: Boolean) {
        while (true) {
            val s = viewModel.mutableState.value
            if (viewModel.mutableState.compareAndSet(s, s.copy(privacySaving = saving))) break
        }
    }
}
