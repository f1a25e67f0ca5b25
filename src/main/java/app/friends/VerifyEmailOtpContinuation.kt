package app.friends

import app.auth.toSession
import app.load.state.LoadState
import app.session.AuthSession
import app.solronix.core.network.auth.SessionDto

/** The session of a verified code, under the name verifyEmailOtp gives it. */
internal fun SessionDto.toAuthResult() = toSession()

internal suspend fun DefaultAuthRepository.verifyEmailOtp(
    email: String,
    otp: String,
): LoadState<AuthSession> = storeSession(null) {
    authApi.verifyMagicLink(email, otp).toAuthResult()
}
