package app.chat.ui

import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord

/** The record sheet's Delete (GroupRepository2, [kind] 3): closes the sheet held in [recordState] and asks, through [deleteRequest], to confirm removing [record]. */
class DeleteRecordAction(
    private val record: DailyRecord,
    private val recordState: MutableState<DailyRecord?>,
    private val deleteRequest: MutableState<DailyRecord?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        recordState.value = null
        deleteRequest.value = record
    }
}
