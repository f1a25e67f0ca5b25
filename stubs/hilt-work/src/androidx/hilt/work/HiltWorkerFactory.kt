// Stand-in for androidx.hilt:hilt-work, which no registry here serves.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/** Creates a worker through the assisted factory registered under its class name; null lets WorkManager build it itself. */
class HiltWorkerFactory(private val workerFactories: Map<String, Provider<*>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        (workerFactories[workerClassName]?.get() as WorkerAssistedFactory<*>?)?.create(appContext, workerParameters)
}
