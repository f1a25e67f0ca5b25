package app.solronix.updates

import android.app.Notification
import android.app.NotificationManager
import app.solronix.scheduling.UpdateScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendStandIn
import testing.app
import testing.network
import testing.publishUpdate
import testing.turnUntil
import testing.useWorkers

@RunWith(RobolectricTestRunner::class)
class UpdateCheckWorkerTest {
    @Test
    fun theUpdateCheckNotifiesANewerVersion() {
        System.setProperty("updates.url", BackendStandIn.url)
        val installed = app().packageManager.getPackageInfo(app().packageName, 0).longVersionCode
        publishUpdate(installed + 1)
        // The worker is built through the app's own worker factory, so it gets the app's
        // dependencies. The !! fails the test if the factory returns null for this class.
        useWorkers { c, p -> app().workerFactory.createWorker(c, UpdateCheckWorker::class.java.name, p)!! }
        network(true)
        UpdateScheduler(app()).enqueueImmediateCheck()
        val shown = shadowOf(app().getSystemService(NotificationManager::class.java))
        turnUntil { shown.allNotifications.isNotEmpty() }
        assertEquals("Version v${installed + 1}", shown.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
