/*
 * Calls setFriendsVisible(false) on the injected FriendsRepository as background work and maps the
 * LoadState it returns to a WorkManager result.
 */
package app.solronix.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.friends.FriendsRepository
import app.load.state.LoadState

class ConversationSyncWorker(
	appContext: Context,
	params: WorkerParameters,
	private val conversationRepository: FriendsRepository
) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		val result = conversationRepository.setFriendsVisible(false)
		return when (result) {
			is LoadState.Success -> Result.success()
			is LoadState.Failure -> if (runAttemptCount < 5) Result.retry() else Result.failure()
			// Loading is retried with no attempt limit.
			LoadState.Loading -> Result.retry()
		}
	}
}
