/*
 * Calls the auth API's verifyOtp with the email, the label and a fixed callback URL, and maps any
 * thrown error to Failure.
 */
package app.friends

import app.load.state.LoadState
import app.network.error.ErrorMapper

internal suspend fun DefaultAuthRepository.sendOtp(email: String, label: String): LoadState<Unit> =
    try {
        authApi.verifyOtp(email, label, "https://chat.example/auth-callback")
        LoadState.Success(Unit)
    } catch (e: Throwable) {
        LoadState.Failure(ErrorMapper.instance.map(e))
    }
