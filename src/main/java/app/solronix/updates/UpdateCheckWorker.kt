/*
 * Runs a background update check and posts at most one notification per new version code. doWork
 * returns success early at each gate: auto-check off, no update found, notifications off, version
 * already notified, or no NotificationManager. shouldNotify is checked before posting, and
 * markNotified is called only after. Every path returns success, so WorkManager never retries a
 * check.
 */
package app.solronix.updates

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.preferences.SettingsPreferences
import app.update.UpdateChecker
import app.update.UpdatePreferences
import kotlinx.coroutines.flow.first

/** UpdateScheduler's check: notifies once per new version while auto-check and notifications are on. */
class UpdateCheckWorker(
    context: Context,
    parameters: WorkerParameters,
    private val updateChecker: UpdateChecker,
    private val updatePreferences: UpdatePreferences,
    private val settingsPreferences: SettingsPreferences,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        if (!updatePreferences.autoCheckFlow.first()) return Result.success()
        val update = updateChecker.checkForUpdate(true) ?: return Result.success()
        if (!settingsPreferences.notificationsEnabled.first() || !updatePreferences.shouldNotify(update.versionCode)) {
            return Result.success()
        }
        val manager = applicationContext.getSystemService(NotificationManager::class.java) ?: return Result.success()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs its channel, and creating an existing channel again
            // doesn't add a second one.
            manager.createNotificationChannel(NotificationChannel("updates", "Updates", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its data
        // with this update's destination.
        val open = PendingIntent.getActivity(applicationContext, 0, Intent(Intent.ACTION_VIEW, Uri.parse(update.destination)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // The id is fixed, so a newer version's notification replaces the earlier one instead of
        // stacking.
        manager.notify("update".hashCode(), NotificationCompat.Builder(applicationContext, "updates")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("Update available")
            .setContentText("Version ${update.versionName}")
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
        // Recording after notify means a run that stops before posting leaves this version
        // eligible next time.
        updatePreferences.markNotified(update.versionCode)
        return Result.success()
    }
}
