/*
 * Saves a cart line's quantity through the API, then reloads the cart; either failure sets
 * cartError, and CancellationException is rethrown so cancellation still propagates.
 */
package app.solronix.ui2

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class AddToCartCoroutine(
    private val viewModel: ChinaShopViewModel,
    private val label: String,
    private val quantity: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
      try {
        viewModel.api.updateCartItem(label, quantity)
      } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.cartError.value = "Could not save cart. Please retry."
        return
      }
      // Reached only after a successful update; on success cartError is left as it was.
      try {
        viewModel.reloadCart()
      } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.cartError.value = "Could not save cart. Please retry."
      }
    }
}
