/*
 * Carries a landed-cost quote for a product quantity, decoded from snake_case JSON, with each
 * amount in BDT as a Double.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalBdt is read from the payload rather than computed, so nothing here checks that the six cost
 * components add up to it.
 */
@Serializable
data class ChinaShopLandedQuote(
  val id: String,
  @SerialName("product_id") val productId: String,
  @SerialName("quantity") val quantity: Int,
  @SerialName("quote_status") val status: String,
  @SerialName("product_cost_bdt") val productCostBdt: Double,
  @SerialName("international_freight_bdt") val freightBdt: Double,
  @SerialName("customs_duty_bdt") val customsBdt: Double,
  @SerialName("taxes_bdt") val taxesBdt: Double,
  @SerialName("local_delivery_bdt") val deliveryBdt: Double,
  @SerialName("service_fee_bdt") val serviceFeeBdt: Double,
  @SerialName("total_bdt") val totalBdt: Double,
  @SerialName("expires_at") val expiresAt: String,
)
