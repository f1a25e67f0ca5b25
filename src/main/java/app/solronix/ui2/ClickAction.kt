/*
 * Acts as a click handler with two behaviours, chosen by kind. Kind 0 clears a state flag and
 * navigates to the record form route. Any other kind asks a ProductViewModel to send a product
 * request for the city currently held in the state.
 */
package app.solronix.ui2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The callback, item and state change meaning with kind. Each branch casts them to what it needs.
 */
internal class ClickAction(
    private val callback: Any?,
    private val item: Any?,
    private val cityState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val builder = callback
        val stateHolder = cityState
        val value = item
        when (kind) {
            0 -> {
                // Kind 0 first sets the state to false and only then navigates. The state value is
                // read back as a String only in the other branch.
                stateHolder.value = false
                // DailyRoute.build with only the kind given (mask 30): the record form's route.
                val route = buildEditRoute(value as String)
                (builder as (String) -> Unit).invoke(route)
            }
            else -> {
                val product = value as ShopProduct
                // That branch needs a String in the state, or the cast throws.
                val desiredCity = stateHolder.value as String
                val vm = builder as ProductViewModel
                // The request runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                vm.viewModelScope.launch(
                    block = ProductRequestContinuation(vm, product.id, desiredCity, null),
                )
            }
        }
    }
}
