package app.friends

import app.load.state.LoadState

private suspend fun DefaultAuthRepository.verifyEmailOtp(
    email: String,
    otp: String,
): LoadState<Unit> = storeSession(null) {
    authApi.verifyMagicLink(email, otp).toAuthResult()
}
