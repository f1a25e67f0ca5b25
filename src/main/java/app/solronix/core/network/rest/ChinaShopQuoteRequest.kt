/*
 * A product quote request with quantity and destination, mapped to snake_case JSON keys.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires every key.
 */
@Serializable
data class ChinaShopQuoteRequest(
    val id: String,
    @SerialName("product_id") val productId: String,
    val quantity: Int,
    @SerialName("destination_city") val destinationCity: String,
    val status: String,
    @SerialName("created_at") val createdAt: String
)
