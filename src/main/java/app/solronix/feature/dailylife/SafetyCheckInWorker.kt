package app.solronix.feature.dailylife

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.session.SessionStorage
import kotlinx.coroutines.CancellationException
import messages.SafetyApi
import providers.CheckInStatus

/**
 * Runs at a check-in's due time (work "safe-<owner>-<id>", input "checkin" and "owner"): a check-in
 * still pending is reported overdue. Another account or a resolved check-in does nothing.
 */
class SafetyCheckInWorker(
    context: Context,
    params: WorkerParameters,
    private val api: SafetyApi,
    private val session: SessionStorage,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val id = inputData.getString("checkin") ?: return Result.failure()
        if (session.userId() != inputData.getString("owner")) return Result.success()
        return try {
            if (api.checkIns().any { it.id == id && it.status == CheckInStatus.PENDING }) api.handleOverdue(id)
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
