/*
 * Sets up background sync when started: it asks the outbox scheduler to enqueue periodic sync,
 * conversation sync and media upload work, then launches a single pending-media sync in the
 * application scope. start() returns without waiting for that sync.
 */
package app.solronix.sync

import app.friends.MessageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import outbox.OutboxScheduler
import java.util.concurrent.CancellationException

/**
 * Schedules the background sync work and starts syncing pending media.
 */
class SyncInitializer(
    val outboxScheduler: OutboxScheduler,
    val mediaRepository: MessageService,
    val applicationScope: CoroutineScope,
) {
    fun start() {
        outboxScheduler.schedulePeriodicSync()
        outboxScheduler.scheduleConversationSync()
        outboxScheduler.scheduleMediaUpload()
        applicationScope.launch {
            try {
                mediaRepository.syncPending()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the application scope still ends the coroutine and
                // is not swallowed by the Throwable catch below.
                throw e
            } catch (e: Throwable) {
                // Other failures are ignored.
            }
        }
    }
}
