/*
 * Runs a CSV export as a coroutine body. ImagePickedHandler builds it with the records, the
 * context, the picked document uri and the shared status state, and invoke runs exportRecords
 * under the completion that the launching scope hands in.
 */
package app.solronix.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine body ImagePickedHandler launches: exportRecords of [records] into the picked [uri]. */
class ExportRecordsCoroutine(
    private val records: ArrayList<DailyRecord>,
    private val context: Context,
    private val uri: Uri,
    private val status: MutableState<String?>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs the block right away on the calling thread. It
     * returns COROUTINE_SUSPENDED if the export suspends, or the block's result if it finishes at
     * once.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { exportRecords(records, context, uri, status) }.startCoroutineUninterceptedOrReturn(completion)
}
