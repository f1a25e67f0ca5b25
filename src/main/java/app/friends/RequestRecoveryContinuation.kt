/*
 * Asks the auth API to send a password-recovery message whose link returns to the configured deep
 * link; any error except cancellation becomes a Failure.
 */
package app.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper

suspend fun DefaultAuthRepository.requestRecovery(email: String): LoadState<Unit> = try {
    authApi.requestPasswordRecovery(
        email = email,
        redirectTo = config.recoveryDeepLink,
    )
    LoadState.Success(Unit)
} catch (t: Exception) {
    if (t is kotlinx.coroutines.CancellationException) throw t
    LoadState.Failure(ErrorMapper.instance.map(t))
}
