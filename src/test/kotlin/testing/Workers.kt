package testing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl

/** WorkManager building its workers with [create], in place of the app's (the app's start may have set one up). */
fun useWorkers(create: (Context, WorkerParameters) -> ListenableWorker) {
    val factory = object : WorkerFactory() {
        override fun createWorker(c: Context, name: String, params: WorkerParameters): ListenableWorker = create(c, params)
    }
    WorkManagerImpl.setDelegate(WorkManagerImpl(ApplicationProvider.getApplicationContext(), Configuration.Builder().setWorkerFactory(factory).build()))
}
