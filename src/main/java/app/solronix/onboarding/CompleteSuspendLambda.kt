/*
 * Runs completion under the isCompleting flag, records a message in completionError if completion
 * or onComplete throws, and clears the flag in finally.
 */
package app.solronix.onboarding

/** Marks onboarding complete, then invokes [onComplete] only on success.
 *  A failure surfaces a retryable error instead. */
class CompleteSuspendLambda(private val viewModel: OnboardingViewModel, private val userId: String, private val onComplete: Function0<Unit>) {
    suspend fun run() {
        setCompleting(isCompleting = true, errorText = null)
        try {
            viewModel.onboardingPreferences.complete(userId)
            onComplete()
        } catch (e: Exception) {
            // Cancellation is rethrown rather than shown as an error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            setCompleting(isCompleting = true, errorText = "Could not finish setup. Please try again.")
        } finally {
            // With isCompleting false, completionError keeps its value, so an error set in the
            // catch block stays visible.
            setCompleting(isCompleting = false, errorText = null)
        }
    }

    /**
     * A non-null errorText sets only completionError; otherwise, starting also clears any old
     * error.
     */
    private fun setCompleting(isCompleting: Boolean, errorText: String?) {
        while (true) {
            val s = viewModel.mutableState.value
            val newState = if (errorText != null) {
                s.copy(completionError = errorText)
            } else {
                s.copy(isCompleting = isCompleting, completionError = if (isCompleting) null else s.completionError)
            }
            if (viewModel.mutableState.compareAndSet(s, newState)) break
        }
    }
}
