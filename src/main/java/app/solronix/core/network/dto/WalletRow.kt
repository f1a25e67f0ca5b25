package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A wallet row as the backend returns it. Counters and times may be missing; usd_balance is kept
 * raw, since it may come as a number or as text.
 */
@Serializable
data class WalletRow(
    @SerialName("wallet_id") val walletId: String,
    @SerialName("user_id") val userId: String,
    val coins: Long? = null,
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("updated_at") val updatedAt: Long? = null,
    @SerialName("usd_balance") val usdBalance: JsonElement? = null,
)
