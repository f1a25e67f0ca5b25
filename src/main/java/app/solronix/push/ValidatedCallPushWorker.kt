package app.solronix.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import push.CallPushCoordinator

/** Checks a call push with the server off the messaging thread; its input data is the push data. */
class ValidatedCallPushWorker(
    context: Context,
    parameters: WorkerParameters,
    private val coordinator: CallPushCoordinator,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        coordinator.handleCallPush(inputData.keyValueMap)
        return Result.success()
    }
}
