package app.solronix.ui2

/**
 * Price is in CNY; nullable fields may simply be absent.
 */
data class ShopProduct(
    @JvmField
    val id: String,
    val name: String,
    val category: String,
    val sourcePriceCny: Double,
    val availableQuantity: Int?,
    val inventoryCheckedAt: String?,
    val originCity: String?,
    val imageUrls: List<String>,
) {
    // ChinaShopScreen's name for the stock limit, a plain val so it smart-casts.
    val maxQuantity: Int? = availableQuantity
}
