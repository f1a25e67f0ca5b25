/*
 * Reads client_message_id from the input data and passes it to RemoteChatService.setReaction.
 * Failures are retried up to five times, then leaveConversation is called with the same id and the
 * work fails.
 */
package app.solronix.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.friends.RemoteChatService
import app.load.state.LoadState

class ScheduledMessageWorker(
	appContext: Context,
	params: WorkerParameters,
	private val messageRepository: RemoteChatService
) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		// A missing id fails without calling the service or leaveConversation.
		val clientMessageId = inputData.getString("client_message_id") ?: return Result.failure()
		val result = messageRepository.setReaction(clientMessageId)
		return when (result) {
			is LoadState.Success -> Result.success()
			is LoadState.Failure -> if (runAttemptCount < 5) {
				Result.retry()
			} else {
				// Reached only when runAttemptCount is 5 or more, so it runs once, just before the
				// work is marked failed.
				messageRepository.leaveConversation(clientMessageId)
				Result.failure()
			}
			LoadState.Loading -> Result.retry()
		}
	}
}
