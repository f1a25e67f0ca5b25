/*
 * Reloads the shop catalog. It sets loading, clears the error, fetches up to 40 products and
 * copies each product's fields into a ShopProduct. Any failure other than cancellation sets a
 * retry message and keeps the previous catalog. The finally block resets loading on every outcome,
 * cancellation included.
 */
package app.solronix.ui2

import app.solronix.core.network.rest.ChinaShopProduct
import kotlin.coroutines.cancellation.CancellationException

suspend fun RefreshCatalogContinuation(viewModel: ChinaShopViewModel) {
    viewModel.loading.value = true
    viewModel.error.value = null
    try {
        val products = viewModel.api.products(limit = 40)
        viewModel.catalog.value = products.map { product: ChinaShopProduct ->
            val id = product.id
            val name = product.name
            val category = product.category
            val price = product.price
            val moq = product.moq
            val status = product.status
            val supplier = product.supplier
            val supplierId = product.supplierId
            ShopProduct(
                id = id,
                name = name,
                category = category,
                price = price,
                moq = moq,
                status = status,
                supplier = supplier,
                supplierId = supplierId,
                imageUrls = product.imageUrls,
            )
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops.
        if (e is CancellationException) throw e
        viewModel.error.value = "Could not load the live catalog. Please retry."
    } finally {
        viewModel.loading.value = false
    }
}
