/*
 * Resolves a safety check-in. It posts the check-in id and new status to the gaga_safety_resolve
 * RPC, cancels the scheduled worker for that check-in, reloads the check-ins from the API, and
 * publishes them with a status message. These steps run in sequence.
 */
package app.solronix.ui2

import app.solronix.core.model.SafetyCheckIn
import androidx.work.WorkManager
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun SafeViewModel.resolveSafetyCheckIn(checkIn: SafetyCheckIn, status: String) {
    val checkinId = checkIn.id
    val builder = HttpRequestBuilder()
    builder.url("${api.config.restUrl}/rpc/gaga_safety_resolve")
    api.authorize(builder)
    builder.setBody(
        buildJsonObject {
            put("checkin_id", checkinId)
            put("new_status", status)
        }
    )
    builder.method = HttpMethod.Post
    HttpStatement(builder, api.client).execute()

    val workManager = WorkManager.getInstance(context)
    // This name must match the one scheduleCheckIn builds ("safe-" + ownerId + "-" + id), or the
    // pending worker is not found and stays queued.
    val workName = "safe-${checkIn.ownerId}-${checkinId}"
    workManager.cancelUniqueWork(workName)

    val checkIns = api.fetchCheckIns()
    // Any status other than "safe" produces the cancelled message.
    val message = if (status == "safe") {
        "Marked as safe."
    } else {
        "Check-in cancelled."
    }

    // Retries compareAndSet so that the check-ins and message replace only those two fields of the
    // latest state.
    while (true) {
        val current = stateFlow.value
        val next = current.copy(checkIns = checkIns, message = message)
        if (stateFlow.compareAndSet(current, next)) break
    }
}
