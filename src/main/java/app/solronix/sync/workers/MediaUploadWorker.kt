/*
 * Runs syncPending on the injected MessageService and reports success unless it throws, in which
 * case the work is retried with no attempt limit.
 */
package app.solronix.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.friends.MessageService
import java.util.concurrent.CancellationException

class MediaUploadWorker(
	appContext: Context,
	params: WorkerParameters,
	private val mediaRepository: MessageService
) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result = try {
		mediaRepository.syncPending()
		Result.success()
	} catch (cancellationException: CancellationException) {
		// Rethrown so that stopping the worker cancels its coroutine instead of turning the
		// cancellation into a retry.
		throw cancellationException
	} catch (throwable: Throwable) {
		Result.retry()
	}
}
