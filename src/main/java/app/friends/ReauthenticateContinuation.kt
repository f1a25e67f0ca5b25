/*
 * Confirms the current user's password by signing in again, and replaces the stored and observed
 * session only when the new session belongs to the same user.
 */
package app.friends

import app.auth.toAppSession
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper

suspend fun DefaultAuthRepository.reauthenticate(credential: String): LoadState<Unit> {
    val current = sessionStore.current()
        ?: return LoadState.Failure(AppError.ValidationError())
    return try {
        // Email takes precedence, and phone is sent only when the session has no email.
        val dto = authApi.signInWithPassword(
            email = current.email,
            phone = if (current.email == null) current.phone else null,
            password = credential,
        )
        val fresh = dto.toAppSession()
        // A session for a different account is never saved.
        if (fresh.userId != current.userId) {
            return LoadState.Failure(AppError.ValidationError())
        }
        sessionStore.save(fresh)
        sessionStateMutable.value = fresh
        LoadState.Success(Unit)
    } catch (t: Exception) {
        if (t is kotlinx.coroutines.CancellationException) throw t
        LoadState.Failure(ErrorMapper.instance.map(t))
    }
}
