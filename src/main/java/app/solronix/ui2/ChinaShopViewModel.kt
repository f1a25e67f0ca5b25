package app.solronix.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solronix.core.network.rest.ChinaShopApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The China Direct shop: the published catalog and the signed-in user's cart, through ChinaShopApi. */
class ChinaShopViewModel(val api: ChinaShopApi) : ViewModel() {
    val catalog = mutableStateOf<List<ShopProduct>>(emptyList())
    val cart = mutableStateOf<Map<String, Int>>(emptyMap())
    val isCatalogLoading = mutableStateOf(false)
    val catalogError = mutableStateOf<String?>(null)
    val cartError = mutableStateOf<String?>(null)

    init {
        loadCatalog()
        reloadCart()
    }

    fun loadCatalog() {
        viewModelScope.launch {
            isCatalogLoading.value = true
            catalogError.value = null
            try {
                catalog.value = api.listProducts(40).map {
                    ShopProduct(it.id, it.title, it.category, it.sourcePriceCny, it.availableQuantity, it.inventoryCheckedAt, it.originCity, it.imageUrls)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                catalogError.value = "Could not load the live catalog. Please retry."
            } finally {
                isCatalogLoading.value = false
            }
        }
    }

    fun reloadCart() = saveCart(null, 0, "Could not load cart. Please retry.")

    fun addToCart(product: ShopProduct) = saveCart(product.id, (cart.value[product.id] ?: 0) + 1, "Could not save cart. Please retry.")

    fun updateQuantity(product: ShopProduct, quantity: Int) = saveCart(product.id, quantity, "Could not update cart. Please retry.")

    fun removeFromCart(product: ShopProduct) = updateQuantity(product, 0)

    /** Saves one line (none for a plain reload), then reads the cart back. */
    private fun saveCart(productId: String?, quantity: Int, failure: String) {
        viewModelScope.launch {
            try {
                if (productId != null) api.manageCart(productId, quantity)
                cart.value = api.listCartItems().associate { it.productId to it.quantity }
                cartError.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                cartError.value = failure
            }
        }
    }
}
