/*
 * Sends a contribution for a daily record to the backend, reloads that record, swaps it into the
 * view model's state and then calls onComplete.
 */
package app.solronix.ui2

import app.solronix.core.model.DailyRecord
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class ContributeContinuation(
    private val viewModel: DailyLifeViewModel,
    private val record: DailyRecord,
    private val amount: Long,
    private val operationId: String,
    private val onComplete: () -> Unit,
) {
    suspend fun invokeSuspend() {
        val recordId = record.id
        val api = viewModel.api
        // The post response is not read; the refreshed record comes from the separate api.record
        // call below.
        api.client.post("${api.config.baseUrl}/rpc/gaga_daily_contribute") {
            api.authorize(this)
            setBody(
                buildJsonObject {
                    put("record_id", recordId)
                    put("amount", amount)
                    put("operation_id", operationId)
                },
            )
        }
        // If the reload yields null, requireNotNull throws, so state stays unchanged and
        // onComplete is skipped.
        val updated = requireNotNull(api.record(recordId))
        // Only the record with the matching id is replaced, and list order is kept.
        viewModel.state.update { state ->
            state.copy(records = state.records.map { record -> if (record.id == updated.id) updated else record })
        }
        onComplete()
    }
}
