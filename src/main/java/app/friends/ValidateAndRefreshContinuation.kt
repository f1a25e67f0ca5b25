/*
 * Checks a stored session: with none, it succeeds at once; otherwise it asks the server whether
 * the session is still active and clears local data if not. The token is refreshed only within a
 * minute of expiry, and the saved session is then read back and published to sessionStateMutable.
 */
package app.friends

import app.auth.toSession
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper

internal suspend fun DefaultAuthRepository.validateAndRefresh(): LoadState<Unit> {
    val session = sessionStore.load() ?: return LoadState.Success(Unit)
    try {
        if (!restApi.isSessionActive()) {
            clearLocalData()
            return LoadState.Failure(
                AppError.ValidationError(
                    message = "This session was revoked. Sign in again.",
                ),
            )
        }
    } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
        throw ce
    } catch (e: Exception) {
        return LoadState.Failure(ErrorMapper.instance.map(e))
    }
    // Refresh only once the token is within a minute of expiring.
    if (timeProvider.now() < session.expiresAtMillis - 60_000) {
        return LoadState.Success(Unit)
    }
    return try {
        val response = authApi.refreshToken(session.refreshToken)
        sessionStore.save(response.toSession(timeProvider.now()), response.accessToken, response.refreshToken)
        sessionStateMutable.value = sessionStore.load()
        LoadState.Success(Unit)
    } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
        throw ce
    } catch (e: Throwable) {
        val mapped = ErrorMapper.instance.map(e)
        // Only a mapped ValidationError clears local data; other errors leave the stored session
        // in place, so a later call can try the refresh again.
        if (mapped is AppError.ValidationError) {
            logger.d("AuthRepository", "Session revoked; clearing local session")
            clearLocalData()
        }
        LoadState.Failure(mapped)
    }
}
