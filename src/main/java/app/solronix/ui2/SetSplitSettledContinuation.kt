/*
 * Sets one member's share of a split bill to settled or unsettled through an RPC call, then
 * reloads the split members into the view-model state. The class wraps that call as a coroutine
 * body that is invoked with a scope and a completion.
 */
package app.solronix.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private suspend fun DailyLifeViewModel.setSplitSettled(
    splitId: String,
    memberId: String,
    settled: Boolean,
) {
    val body = buildJsonObject {
        put("p_bill_id", splitId)
        put("p_user_id", memberId)
        put("p_settled", settled)
    }
    // If the RPC throws, the reload below is skipped and the exception reaches the caller.
    splitBillApi.postRpc("/rpc/gaga_set_split_share_status", body)
    // Refresh so the UI reflects the new settled state.
    val members = splitBillApi.listSplitBillMembers()
    state.update { it.copy(splitMembers = members) }
}

/** The coroutine body ToggleMemberPaidAction launches: setSplitSettled for [memberId]'s share. */
class SetSplitSettledContinuation(
    private val viewModel: DailyLifeViewModel,
    private val splitId: String,
    private val memberId: String?,
    private val settled: Boolean,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    /**
     * Runs the body on the calling thread without a dispatcher and returns its result or the
     * suspension marker; a null member id is sent as an empty string.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { viewModel.setSplitSettled(splitId, memberId.orEmpty(), settled) }.startCoroutineUninterceptedOrReturn(completion)
}
