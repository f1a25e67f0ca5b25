// Stand-in for androidx.hilt:hilt-work, which no registry here serves.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one worker class from WorkManager's context and parameters plus its own bindings. */
fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}
