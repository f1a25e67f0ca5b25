/*
 * WorkManager job that turns a due daily record into a notification. doWork checks the input and
 * the signed-in owner, then fetches the record through DailyLifeApi and posts to the
 * daily_reminders channel. A fetch error asks for a retry. Every skip ends as success, so
 * WorkManager does not run it again.
 */
package app.solronix.feature.dailylife

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.session.SessionStorage
import kotlinx.coroutines.CancellationException
import messages.DailyLifeApi

/**
 * Runs when a daily record falls due (work "daily-<owner>-<id>", input "record" and "owner") and
 * shows a reminder for it unless it is gone, done, or belongs to another account.
 */
class DailyReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val api: DailyLifeApi,
    private val session: SessionStorage,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Without a record id the work cannot act, so it fails instead of retrying.
        val id = inputData.getString("record") ?: return Result.failure()
        // If the current user id differs from the stored owner, the reminder is dropped with
        // success, not deferred.
        if (session.userId() != inputData.getString("owner")) return Result.success()
        val record = try {
            api.record(id)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the worker is not turned into a retry.
            throw e
        } catch (e: Exception) {
            return Result.retry()
        }
        // A deleted or completed record needs no reminder.
        if (record == null || record.completed) return Result.success()
        val manager = NotificationManagerCompat.from(applicationContext)
        // Notification channels exist only from API 26. Creating the same channel id again on each
        // run is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // If notifications are blocked, nothing is posted, yet the work still succeeds.
        if (manager.areNotificationsEnabled()) {
            val notification = NotificationCompat.Builder(applicationContext, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(record.title)
                .setContentText(record.note)
                .setAutoCancel(true)
                .build()
            // The record id's hash is the notification id, so a later reminder for the same record
            // replaces the earlier one.
            manager.notify(id.hashCode(), notification)
        }
        return Result.success()
    }

    private companion object {
        const val CHANNEL = "daily_reminders"
    }
}
