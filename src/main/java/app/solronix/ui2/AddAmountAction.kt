/*
 * Handles a request to pay an amount toward a DailyRecord. It parses the entered text into minor
 * units and checks it against the unpaid remainder. A valid amount launches a contribution on the
 * view model. Anything else only sets an error message in the UI state.
 */
package app.solronix.ui2

import app.solronix.components.CallbackStateAction
import app.solronix.core.model.DailyRecord
import providers.Money
import kotlinx.coroutines.flow.update

internal class AddAmountAction(
    private val budget: DailyLifeViewModel,
    private val record: DailyRecord,
    private val onDone: androidx.compose.runtime.MutableState<Boolean>,
) : (String, String, () -> Unit) -> Unit {

    override fun invoke(text: String, id: String, done: () -> Unit) {
        // The done callback and onDone are wrapped together. The contribution continuation
        // receives this wrapper, so it can report completion.
        val doneAction = CallbackStateAction(done, onDone, 2)
        val cents = Money.parseCents(text)
        // The remainder is amountMinor minus paid. With 5000 and 3000, 2000 is accepted and 2500
        // is rejected. Text that does not parse also takes the error branch.
        if (cents != null && cents <= record.amountMinor - record.paid) {
            budget.launch(ContributeContinuation(budget, record, cents, id, doneAction, null))
        } else {
            budget.uiState.update {
                it.copy(
                    errorText = "Enter a positive amount within the remaining balance, with at most two decimals.",
                )
            }
        }
    }
}
