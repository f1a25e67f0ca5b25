/*
 * Removes a daily record. It deletes the record from the repository, cancels its scheduled unique
 * work, drops it from the view model's state and then calls the callback. The class can also be
 * invoked directly as a suspend function.
 */
package app.solronix.ui2

import androidx.work.WorkManager
import app.solronix.core.model.DailyRecord
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class RemoveRecordAction(
    private val viewModel: DailyLifeViewModel,
    private val record: DailyRecord,
    private val onRemoved: () -> Unit,
) : suspend () -> Unit {
    /** ChatDispatchAction kind 1's form: launched on the daily view model (a ChatInteractor). */
    constructor(viewModel: ChatInteractor, record: DailyRecord, onRemoved: () -> Unit, completion: Continuation<*>?) :
        this(viewModel as DailyLifeViewModel, record, onRemoved)

    override suspend fun invoke() = run()

  suspend fun run() {
    val recordId = record.id
    viewModel.repository.delete(recordId)
    // The unique work name joins the owner id and the record id, so owner a with record 7 gives
    // daily-a-7; only work enqueued under that exact name is cancelled.
    WorkManager.getInstance(viewModel.context)
        .cancelUniqueWork("daily-${record.ownerId}-$recordId")
    // The id is read once before the delete, and every record with that id is filtered out of the
    // state.
    viewModel.stateFlow.update { uiState -> uiState.copy(records = uiState.records.filterNot { it.id == recordId }) }
    onRemoved()
  }

}
