/*
 * Sets a new password, using the reset token as the access token. It then signs that token out
 * with global scope and returns a LoadState of Unit.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

class ResetPasswordLambda(
    private val repository: DefaultAuthRepository,
    private val newPassword: String,
    private val resetToken: String,
) {

    suspend operator fun invoke(): LoadState<Unit> {
        // Passwords under 8 characters fail before any request: a 7-character password returns
        // this error, while an 8-character one goes on.
        if (newPassword.length < 8) {
            return LoadState.Failure(AppError.ValidationError("Use at least 8 characters"))
        }
        return try {
            repository.authApi.updatePassword(accessToken = resetToken, password = newPassword)
            // A failed sign-out does not fail the reset.
            runCatching {
                repository.authApi.signOut(accessToken = resetToken, scope = "global")
            }
            LoadState.Success(Unit)
        } catch (throwable: Exception) {
            // Only Exception is caught, and a CancellationException is rethrown so coroutine
            // cancellation still propagates.
            if (throwable is CancellationException) throw throwable
            LoadState.Failure(ErrorMapper.map(throwable))
        }
    }
}
