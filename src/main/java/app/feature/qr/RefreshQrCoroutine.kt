/*
 * Reloads the signed-in user's profile and merges it into the QR screen state. A failed fetch
 * becomes null, but cancellation is rethrown. The result is applied only if the session user and
 * the Success state's QR payload still match username.
 */
package app.feature.qr

import app.ui.state.GroupsUiState
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal suspend fun MyQrViewModel.refreshQrCoroutine(username: String) {
    val profile = try {
        userRepository.fetchUser(username)
    } catch (cause: CancellationException) {
        throw cause
    } catch (_: Exception) {
        null
    }
    // The state is read after the fetch returns, so a reply for a user whose QR code is no longer
    // shown is dropped.
    val current = _state.value
    val session = authRepository.session().value
    // Only update the state if it still shows this user's own QR code.
    if (session?.userId == username && current is GroupsUiState.Success) {
        val existing = current.data
        if (existing.qrPayload == ProfileLinks.universal(username)) {
            // Success swaps in the user and clears the error. Failure keeps the old user with a
            // mapped message. A null or other result keeps the user with a fixed fallback message.
            val next = when (profile) {
                is LoadState.Success -> existing.copy(user = profile.data, profileError = null)
                is LoadState.Failure -> existing.copy(profileError = ErrorMapper.toMessage(profile.error))
                else -> existing.copy(profileError = "Profile unavailable. Your QR code still works.")
            }
            _state.value = GroupsUiState.Success(next)
        }
    }
}
