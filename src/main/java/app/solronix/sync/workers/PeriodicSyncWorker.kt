/*
 * Runs three calls in a fixed order: setFriendsVisible(false) on FriendsRepository, endCall on
 * CallRepository, then syncPending on MessageService.
 */
package app.solronix.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.friends.CallRepository
import app.friends.FriendsRepository
import app.friends.MessageService

class PeriodicSyncWorker(
	appContext: Context,
	params: WorkerParameters,
	private val conversationRepository: FriendsRepository,
	private val callRepository: CallRepository,
	private val mediaRepository: MessageService
) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		// Each step's failure is ignored so the remaining steps still run.
		runCatching { conversationRepository.setFriendsVisible(false) }
		runCatching { callRepository.endCall() }
		runCatching { mediaRepository.syncPending() }
		// Success is returned even if every step threw, so a run is never retried. A step that
		// reports failure through its return value is ignored too, because the values are
		// discarded.
		return Result.success()
	}
}
