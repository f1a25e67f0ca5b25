package app.solronix.ui2

import androidx.lifecycle.ViewModel
import app.solronix.core.model.DailyRecord

/**
 * The daily-life view model under the name 27 first-commit files give it (ChatInteractor): DailyLifeViewModel is the one
 * implementation, so a ChatInteractor these files are handed is that view model. Holds the members they call.
 */
abstract class ChatInteractor : ViewModel() {
    /** Reads the records, shopping lists and split bills again (ActionDispatchLambda kind 1, SupplierTask). */
    abstract fun refresh()

    /** Runs a shopping step, a failure going to error (RoutedAction's share, as ShareShoppingListContinuation). */
    abstract fun execute(block: suspend () -> Unit)

    /** Drops the message a failed step left (ResetSearchAction, the shopping item dialog's Cancel). */
    abstract fun clearSearch()

    /** clearSearch under the name ShowCallsAction kind 0 calls (an edited shopping item's Cancel). */
    fun cancelEditing() = clearSearch()

    /** execute under the name SendMessageAction, SearchItemAction and ChatDispatchAction call. */
    fun launchAction(block: suspend () -> Unit) = execute(block)

    /** A record's reminder (DailyLifeViewModel.scheduleReminder), under the name ClickHandler kind 0 calls. */
    abstract fun scheduleRecord(record: DailyRecord)

    /** Marks [record] done, or open again when it was done, and saves it (the record sheet's button, PrivacyActions kind 1). */
    abstract fun saveRecord(record: DailyRecord)

    /** ClickHandler kind 0: the compiled form of RefreshDailyLifeJob's `forEach { record -> viewModel.scheduleRecord(record) }`. */
    fun handleRecord(record: DailyRecord) = scheduleRecord(record)
}
