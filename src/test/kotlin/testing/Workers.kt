package testing

import android.content.Context
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl

/**
 * WorkManager building its workers with [create], in place of the app's (the app's start may have set one up);
 * its clock moves on with the main looper's, so idling the looper past a work's delay runs it.
 */
fun useWorkers(create: (Context, WorkerParameters) -> ListenableWorker) {
    val start = SystemClock.uptimeMillis()
    val clock = Clock { System.currentTimeMillis() + SystemClock.uptimeMillis() - start }
    val factory = object : WorkerFactory() {
        override fun createWorker(c: Context, name: String, params: WorkerParameters): ListenableWorker = create(c, params)
    }
    WorkManagerImpl.setDelegate(WorkManagerImpl(ApplicationProvider.getApplicationContext(), Configuration.Builder().setWorkerFactory(factory).setClock(clock).build()))
}
