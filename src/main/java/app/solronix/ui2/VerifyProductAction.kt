/*
 * Collects the product form's text fields, parses them and sends one verification request on the
 * view model's scope. It reports success or failure by writing a message to the view model's
 * verifyResult state.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class VerifyProductAction(
    private val viewModel: ChinaShopViewModel,
    private val productIdState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val stockState: MutableState<String>,
    private val priceEvidenceState: MutableState<String>,
    private val stockEvidenceState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val productId = productIdState.value
        // Unparseable input is not rejected: a blank price becomes 0.0 and a stock such as "ten"
        // becomes -1, and both are still sent.
        val price = priceState.value.toDoubleOrNull() ?: 0.0
        val stock = stockState.value.toIntOrNull() ?: -1
        val priceEvidence = priceEvidenceState.value
        val stockEvidence = stockEvidenceState.value
        // The field values are read before launching, so edits made while the request runs don't
        // change what is sent.
        viewModel.viewModelScope.launch {
            try {
                viewModel.chinaShopApi.verifyProduct(productId, price, stock, priceEvidence, stockEvidence)
                result.value = "Price and stock verification saved. Product remains unpublished."
            } catch (error: Exception) {
                result.value = "Verification failed. Check admin permissions, supplier and evidence."
            }
        }
    }

    private val result: MutableState<String> get() = viewModel.verifyResult
}
