/*
 * Passes a new item's text and id to the view model. It launches a CreateCheckInCoroutine with a
 * callback that wraps both done and the onDone state.
 */
package app.solronix.ui2

import app.solronix.components.CallbackStateAction as DoneCallback

internal class AddItemAction(private val budget: DailyLifeViewModel, private val onDone: androidx.compose.runtime.MutableState<Boolean>) :
    (String, String, () -> Unit) -> Unit {

    override fun invoke(text: String, id: String, done: () -> Unit) {
        val doneAction = DoneCallback(done, onDone, 1)
        budget.launch(CreateCheckInCoroutine(text, budget, id, doneAction, null))
    }
}
