/*
 * Sends a new quantity for a cart line, then reloads the cart and clears cartError. A failure at
 * either step sets the update error message, and CancellationException is rethrown.
 */
package app.solronix.ui2

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class UpdateCartQuantityCoroutine(
    private val viewModel: ChinaShopViewModel,
    private val label: String,
    private val quantity: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
      try {
        viewModel.api.updateCartItem(label, quantity)
      } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.cartError.value = "Could not update cart. Please retry."
        return
      }
      try {
        // cartError is cleared only after reloadCart returns, so a failed reload keeps the error.
        viewModel.reloadCart(); viewModel.cartError.value = null
      } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.cartError.value = "Could not update cart. Please retry."
      }
    }
}
