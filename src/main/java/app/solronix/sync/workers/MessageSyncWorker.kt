/*
 * Reads conversation_id from the input data, passes it to RemoteChatService.getUserProfile and
 * maps the returned LoadState to a WorkManager result.
 */
package app.solronix.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.friends.RemoteChatService
import app.load.state.LoadState

class MessageSyncWorker(
	appContext: Context,
	params: WorkerParameters,
	private val messageRepository: RemoteChatService
) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		val conversationId = inputData.getString("conversation_id") ?: return Result.failure()
		val result = messageRepository.getUserProfile(conversationId)
		return when (result) {
			is LoadState.Success -> Result.success()
			is LoadState.Failure -> if (runAttemptCount < 5) Result.retry() else Result.failure()
			// Loading retries without counting against that limit.
			LoadState.Loading -> Result.retry()
		}
	}
}
