/*
 * Checks that scheduling the periodic update check twice leaves a single enqueued WorkManager
 * entry under its unique work name.
 */
package app.solronix.scheduling

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateSchedulerTest {
    @Test
    fun periodicCheckIsKeptUnderOneName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager is initialised explicitly with a default Configuration before
        // UpdateScheduler and getInstance use it.
        WorkManager.initialize(context, Configuration.Builder().build())
        val scheduler = UpdateScheduler(context)
        scheduler.schedulePeriodicCheck()
        // The second call must reuse the unique name instead of adding a second periodic entry;
        // otherwise the size checked below would be 2.
        scheduler.schedulePeriodicCheck()
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("gaga_update_check").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }
}
