/*
 * Immutable value with a user id, two tokens, an expiry in milliseconds and three optional profile
 * strings.
 */
package app.session

data class AuthSession(
    @JvmField val userId: String,
    val accessToken: String,
    val refreshToken: String,
    val expiresAtMillis: Long,
    val email: String?,
    val phone: String?,
    val displayName: String?,
)
