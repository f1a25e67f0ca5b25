package app.solronix.ui2

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private suspend fun DailyLifeViewModel.setSplitSettled(
    splitId: String,
    memberId: String,
    settled: Boolean,
) {
    // Keys must match the RPC's parameter names.
    val body = buildJsonObject {
        put("p_bill_id", splitId)
        put("p_user_id", memberId)
        put("p_settled", settled)
    }
    // A failing call throws before the refresh, leaving splitMembers unchanged.
    splitApi.postRpc("/rpc/gaga_set_split_share_status", body)
    // Refresh so the UI reflects the new settled state.
    val members = splitApi.fetchSplitMembers()
    state.update { it.copy(splitMembers = members) }
}
