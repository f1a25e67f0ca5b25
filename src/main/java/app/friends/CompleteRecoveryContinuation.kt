/*
 * Finishes a password recovery by checking the new password's length locally, then exchanging the
 * email and code for a token and turning it into a session. It then sets the password with that
 * session's access token and finally signs the session out globally.
 */
package app.friends

import app.auth.toSession
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper

internal class CompleteRecoveryContinuation(
    private val password: String,
    private val email: String,
    private val code: String,
    private val repository: DefaultAuthRepository,
) {
    suspend operator fun invoke(): LoadState<Unit> {
        if (password.length < 8) {
            return LoadState.Failure(AppError.ValidationError("Use at least 8 characters"))
        }
        // Any exception from verification or the password update becomes a mapped Failure.
        // Coroutine cancellation is rethrown instead, so the caller's cancellation still
        // propagates.
        return try {
            val token = repository.authApi.verifyRecoveryCode(
                email = email,
                code = code,
            )
            val session = token.toSession()
            repository.authApi.updatePassword(
                accessToken = session.accessToken,
                password = password,
            )
            // Best effort: a failed sign-out is ignored.
            runCatching { repository.authApi.signOut(session.accessToken, "global") }
            LoadState.Success(Unit)
        } catch (cause: Exception) { if (cause is kotlinx.coroutines.CancellationException) throw cause; LoadState.Failure(ErrorMapper.map(cause)) }
    }
}
