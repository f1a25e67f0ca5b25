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

/** The catalogue refresh's form (RefreshCatalogContinuation): a product by its listing names and supplier; the pictures come along. */
@Suppress("UNUSED_PARAMETER")
fun ShopProduct(id: String, name: String, category: String, price: Double, moq: Int?, status: String?, supplier: String?, supplierId: String, imageUrls: List<String>) =
    ShopProduct(id, name, category, sourcePriceCny = price, availableQuantity = moq, inventoryCheckedAt = status, originCity = supplier, imageUrls = imageUrls)

// The network product's fields under the names the catalogue refresh reads.
val app.solronix.core.network.rest.ChinaShopProduct.name get() = title
val app.solronix.core.network.rest.ChinaShopProduct.price get() = sourcePriceCny
val app.solronix.core.network.rest.ChinaShopProduct.moq get() = availableQuantity
val app.solronix.core.network.rest.ChinaShopProduct.status get() = inventoryCheckedAt
val app.solronix.core.network.rest.ChinaShopProduct.supplier get() = originCity

suspend fun app.solronix.core.network.rest.ChinaShopApi.products(limit: Int) = listProducts(limit)
