/*
 * Holds a product decoded from snake_case JSON: yuan source price, supplier, images, and optional
 * stock, origin and check times.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults must be present when decoding; absent optional ones become null or an
 * empty image list.
 */
@Serializable
data class ChinaShopProduct(
    val id: String,
    val title: String,
    val category: String,
    val description: String? = null,
    @SerialName("source_price_cny") val sourcePriceCny: Double,
    @SerialName("source_price_checked_at") val priceCheckedAt: String? = null,
    @SerialName("supplier_id") val supplierId: String,
    @SerialName("image_urls") val imageUrls: List<String> = emptyList(),
    @SerialName("available_quantity") val availableQuantity: Int? = null,
    @SerialName("inventory_checked_at") val inventoryCheckedAt: String? = null,
    @SerialName("origin_city") val originCity: String? = null
)
