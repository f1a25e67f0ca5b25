package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An external wallet address linked to a user. Wire keys snake_case. */
@Serializable
data class ExternalWallet(
    val id: String,
    @SerialName("user_id") val userId: String,
    @JvmField
    val network: String,
    val address: String,
    val label: String,
)
