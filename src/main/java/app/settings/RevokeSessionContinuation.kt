/*
 * Revokes a session by calling cancelJob, then the API revoke, then refreshUpdates, and reports
 * failures through errorMessage.
 */
package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import app.load.state.LoadState

suspend fun SettingsViewModel.revokeSession(
    accessToken: String,
    sessionId: String
) {
    // Returns while a revoke is already in progress, so repeated calls do nothing.
    if (_uiState.value.isRevoking) {
        return
    }
    _uiState.update { current ->
        current.copy(
            isRevoking = true,
            errorMessage = null
        )
    }
    try {
        val passwordAuth = authRepository.cancelJob(accessToken)
        // A Failure stops here with its message or a fallback, and finally still clears
        // isRevoking.
        if (passwordAuth is LoadState.Failure) {
            _uiState.update { current ->
                current.copy(
                    errorMessage = passwordAuth.error.message
                        ?: "Authentication failed"
                )
            }
            return
        }
        api.revokeSession(sessionId)
        refreshUpdates()
    } catch (cause: Exception) {
        // Rethrows cancellation; any other exception becomes the fixed retry message.
        if (cause is CancellationException) throw cause
        _uiState.update { current ->
            current.copy(
                errorMessage =
                    "Could not revoke session. Retry when connected."
            )
        }
    } finally {
        _uiState.update { current ->
            current.copy(isRevoking = false)
        }
    }
}
