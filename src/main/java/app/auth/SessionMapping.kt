package app.auth

import app.session.AuthSession
import app.solronix.core.network.auth.SessionDto

/** The session as the app stores it; expiry turns from seconds left into epoch millis. */
fun SessionDto.toSession(nowMillis: Long = System.currentTimeMillis()): AuthSession = AuthSession(
    userId = user.id,
    accessToken = accessToken,
    refreshToken = refreshToken,
    expiresAtMillis = nowMillis + expiresIn * 1_000,
    email = user.email,
    phone = user.phone,
    displayName = user.displayName,
)

/** [toSession] under the name ReauthenticateContinuation calls. */
fun SessionDto.toAppSession(): AuthSession = toSession()
