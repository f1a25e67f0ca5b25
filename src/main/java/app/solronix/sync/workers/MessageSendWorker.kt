/*
 * Sends the queued message named by the client_message_id input through
 * RemoteChatService.sendQueued. Failures are retried up to five times, after which
 * leaveConversation is called with that id and the work fails.
 */
package app.solronix.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.friends.RemoteChatService
import app.load.state.LoadState

class MessageSendWorker(
	appContext: Context,
	params: WorkerParameters,
	private val messageRepository: RemoteChatService
) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		// Missing input fails at once without calling the service, because every retry would see
		// the same input data.
		val clientMessageId = inputData.getString("client_message_id") ?: return Result.failure()
		val result = messageRepository.sendQueued(clientMessageId)
		return when (result) {
			is LoadState.Success -> Result.success()
			is LoadState.Failure -> if (runAttemptCount < 5) {
				Result.retry()
			} else {
				// Runs only on the sixth failing run, when runAttemptCount has reached 5.
				messageRepository.leaveConversation(clientMessageId)
				Result.failure()
			}
			LoadState.Loading -> Result.retry()
		}
	}
}
