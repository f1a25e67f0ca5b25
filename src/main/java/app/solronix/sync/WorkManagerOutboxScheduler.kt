/*
 * Turns outbox scheduling calls into WorkManager requests that are enqueued under unique names and
 * wait for a network connection. Message sends and scheduled sends add the client message id to
 * the unique name, so different messages queue independently while repeat calls for the same id
 * collide. Conversation sync, media upload and periodic sync each use one fixed name. The policy
 * decides what happens on a collision: KEEP drops the new request while one is still pending,
 * REPLACE swaps in the newest delayed send, and UPDATE revises the existing periodic request.
 */
package app.solronix.sync

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import android.content.Context
import app.solronix.sync.workers.ConversationSyncWorker
import app.solronix.sync.workers.MediaUploadWorker
import app.solronix.sync.workers.MessageSendWorker
import app.solronix.sync.workers.PeriodicSyncWorker
import app.solronix.sync.workers.ScheduledMessageWorker
import outbox.OutboxScheduler
import java.util.concurrent.TimeUnit

/**
 * Implements [OutboxScheduler] with unique WorkManager requests that need a network connection.
 */
class WorkManagerOutboxScheduler(
    val appContext: Context,
) : OutboxScheduler {
    /**
     * Every request uses these constraints, so work waits while no network is connected.
     */
    val constraints = Constraints(
        requiredNetworkType = NetworkType.CONNECTED,
    )

    override fun scheduleMessageSend(clientMessageId: String) {
        val work = OneTimeWorkRequest.Builder(MessageSendWorker::class.java).apply {
            // Exponential backoff makes retries wait about 10 s, then 20 s, then 40 s, doubling on
            // each attempt.
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            // Passes the id to the worker as input data under the key client_message_id.
            setInputData(workDataOf("client_message_id" to clientMessageId))
            setConstraints(constraints)
            addTag("gaga_message_send")
        }.build()
        workManager.enqueueUniqueWork(
            "gaga_message_send_$clientMessageId",
            ExistingWorkPolicy.KEEP,
            work,
        )
    }

    override fun scheduleConversationSync() {
        val work = OneTimeWorkRequest.Builder(ConversationSyncWorker::class.java).apply {
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            setConstraints(constraints)
            addTag("gaga_conversation_sync")
        }.build()
        workManager.enqueueUniqueWork(
            "gaga_conversation_sync",
            ExistingWorkPolicy.KEEP,
            work,
        )
    }

    override fun scheduleDelayedSend(delayMillis: Long, clientMessageId: String) {
        val work = OneTimeWorkRequest.Builder(ScheduledMessageWorker::class.java).apply {
            // A negative delay is clamped to zero, so a due time already in the past runs once the
            // network allows; for example, -5000 becomes 0.
            setInitialDelay(delayMillis.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            setInputData(workDataOf("client_message_id" to clientMessageId))
            setConstraints(constraints)
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
            addTag("gaga_scheduled_send")
        }.build()
        // REPLACE cancels a pending scheduled send for the same id, so rescheduling a message
        // keeps only the latest delay.
        workManager.enqueueUniqueWork(
            "gaga_scheduled_send_$clientMessageId",
            ExistingWorkPolicy.REPLACE,
            work,
        )
    }

    override fun scheduleMediaUpload() {
        val work = OneTimeWorkRequest.Builder(MediaUploadWorker::class.java).apply {
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
            setConstraints(constraints)
            addTag("gaga_media_upload")
        }.build()
        workManager.enqueueUniqueWork(
            "gaga_media_upload",
            ExistingWorkPolicy.KEEP,
            work,
        )
    }

    override fun schedulePeriodicSync() {
        // Fifteen minutes is the smallest repeat interval WorkManager allows.
        val work = PeriodicWorkRequest.Builder(PeriodicSyncWorker::class.java, 15, TimeUnit.MINUTES).apply {
            setConstraints(constraints)
            addTag("gaga_periodic_sync")
        }.build()
        workManager.enqueueUniquePeriodicWork(
            "gaga_periodic_sync",
            ExistingPeriodicWorkPolicy.UPDATE,
            work,
        )
    }

    /**
     * Looked up from the context on each access instead of being stored in a field.
     */
    val workManager: WorkManager get() = WorkManager.getInstance(appContext)
}
