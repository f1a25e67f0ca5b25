/*
 * Click handler that runs CreateDraftProductCoroutine in the view model's scope with the current
 * form fields.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitTaskAction(
    private val viewModel: AdminViewModel,
    private val supplierId: MutableState<String>,
    private val title: MutableState<String>,
    private val category: MutableState<String>,
    private val priceText: MutableState<String>,
    private val quantityText: MutableState<String>,
    private val city: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Unparsable price falls back to 0.0, unparsable quantity to -1
        this.viewModel.viewModelScope.launch(
            block = CreateDraftProductCoroutine(
                this.viewModel, this.supplierId.value, this.title.value, this.category.value,
                this.priceText.value.toDoubleOrNull() ?: 0.0,
                this.quantityText.value.toIntOrNull() ?: -1, this.city.value, null
            )
        )
    }
}
