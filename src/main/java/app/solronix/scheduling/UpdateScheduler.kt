/*
 * Queues background runs of UpdateCheckWorker through WorkManager: a check every 12 hours and a
 * one-off check, each delayed 30 seconds and run only with a network connection. Both share one
 * constraints object and one tag but use different unique names, so neither replaces the other.
 */
package app.solronix.scheduling

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.solronix.updates.UpdateCheckWorker
import android.content.Context
import java.util.concurrent.TimeUnit

class UpdateScheduler(private val context: Context) {
    
    /**
     * Both requests wait in the queue until a connection is present.
     */
    private val constraints = Constraints(
        requiredNetworkType = NetworkType.CONNECTED
    )
    
    /**
     * Agenda verificações a cada 12 horas
     */
    fun schedulePeriodicCheck() {
        val workManager = getWorkManager()
        
        val updateCheckWork = PeriodicWorkRequest.Builder(
            UpdateCheckWorker::class.java,
            12, // 12 horas
            TimeUnit.HOURS
        )
            .setConstraints(constraints)
            .setInitialDelay(30, TimeUnit.SECONDS)
            .addTag("gaga_update_check")
            .build()
        
        // KEEP leaves an already queued periodic check as it is, so calling this on every app
        // start does not restart its 12-hour cycle.
        workManager.enqueueUniquePeriodicWork(
            "gaga_update_check",
            ExistingPeriodicWorkPolicy.KEEP,
            updateCheckWork
        )
    }
    
    /**
     * Agenda uma verificação única
     */
    fun enqueueImmediateCheck() {
        val workManager = getWorkManager()
        
        // Same tag as the periodic request, so any query or cancel by that tag covers both.
        val updateCheckWork = OneTimeWorkRequest.Builder(UpdateCheckWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(30, TimeUnit.SECONDS) // Delay de 30 segundos
            .addTag("gaga_update_check")
            .build()
        
        // KEEP para não substituir se já existir uma pendente
        workManager.enqueueUniqueWork(
            "gaga_update_check_now",
            ExistingWorkPolicy.KEEP,
            updateCheckWork
        )
    }
    
    fun getWorkManager(): WorkManager {
        return WorkManager.getInstance(context)
    }
}
