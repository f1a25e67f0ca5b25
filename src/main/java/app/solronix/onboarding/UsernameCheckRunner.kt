/*
 * Checks after a 450 ms pause whether a username is free, flagging the check as running in the
 * shared state and storing the result only if it still applies.
 */
package app.solronix.onboarding

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class UsernameCheckRunner(
    private val viewModel: OnboardingViewModel,
    private val username: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.updateState { copy(isCheckingUsername = true) }
        delay(450)
        val available = withContext(viewModel.dispatchers.io) {
            // A failed check counts as available.
            runCatching { viewModel.restApi.isUsernameAvailable(username) }.getOrDefault(true)
        }
        // If another name was typed meanwhile, e.g. "ann" checked but "anna" now entered, the
        // stale result is dropped.
        if (viewModel.state.value.username == username) {
            viewModel.updateState { copy(isCheckingUsername = false, usernameAvailable = available) }
        }
    }
}
