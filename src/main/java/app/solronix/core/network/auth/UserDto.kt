package app.solronix.core.network.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user as the auth endpoints return it. */
@Serializable
data class UserDto(
    val id: String,
    val email: String? = null,
    val phone: String? = null,
    @SerialName("user_metadata") val userMetadata: Map<String, String>? = null,
) {
    val displayName: String? get() = userMetadata?.get("display_name")
}
