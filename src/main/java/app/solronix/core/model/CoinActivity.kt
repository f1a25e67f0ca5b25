package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One coin wallet entry. createdAt is epoch milliseconds; 0 when unknown. */
@Serializable
data class CoinActivity(
    val id: String,
    val type: CoinActivityType,
    val amount: Long,
    @SerialName("counterparty_id") val counterpartyId: String? = null,
    val description: String? = null,
    @SerialName("created_at") val createdAt: Long = 0,
)
