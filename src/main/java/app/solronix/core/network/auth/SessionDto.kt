package app.solronix.core.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A session as the auth endpoints return it; expiresIn is in seconds. */
@Serializable
data class SessionDto(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Long,
    val user: UserDto,
) {
    // Read under these names by DefaultAuthRepository.
    val expiresInSeconds: Long get() = expiresIn
    val body: UserDto get() = user
}
