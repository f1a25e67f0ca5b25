package app.solronix.ui2

import app.solronix.core.model.ShoppingItem
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** SearchItemAction's create step in its compiled form (handed to launchAction): [text] becomes an item of the open list, then [onDone]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class CreateItemTask(private val viewModel: ChatInteractor, private val text: String, private val onDone: () -> Unit, completion: Continuation<*>?) :
    (Continuation<*>) -> Any? {
    override fun invoke(continuation: Continuation<*>): Any? = suspend {
        val daily = viewModel as DailyLifeViewModel
        val listId = requireNotNull(daily.state.value.selectedList).id
        daily.dailyLifeApi.addItem(listId, UUID.randomUUID().toString(), text.trim(), "")
        daily.refreshShopping(listId)
        onDone()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** SearchItemAction's update step in its compiled form: [item] is saved as it stands, then [onDone] clears the editor's item. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class UpdateItemTask(private val viewModel: ChatInteractor, private val item: ShoppingItem, private val onDone: () -> Unit, completion: Continuation<*>?) :
    (Continuation<*>) -> Any? {
    override fun invoke(continuation: Continuation<*>): Any? = suspend {
        val daily = viewModel as DailyLifeViewModel
        daily.dailyLifeApi.updateItem(item, item.name, item.quantity.orEmpty())
        daily.refreshShopping(item.listId)
        onDone()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
