package app.solronix.ui2

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.solronix.feature.dailylife.SafetyCheckInWorker
import kotlinx.coroutines.runBlocking
import messages.SafetyApi
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.CheckInStatus
import testing.BackendUser
import testing.insertRow
import testing.network
import testing.turnUntil
import testing.until
import testing.useWorkers

@RunWith(RobolectricTestRunner::class)
class SafetyCheckInTest {
    private val context = testing.app()
    private val user = BackendUser()
    private val api = SafetyApi(user.client, user.config, user.store)
    private val viewModel = SafeViewModel(api, user.store, context)

    // WorkManager builds the check-in worker over this user's session.
    @Before fun workers() = useWorkers { c, params -> SafetyCheckInWorker(c, params, api, user.store) }

    @Test
    fun checkInIsScheduledThenResolved() {
        var saved = false
        viewModel.startCheckIn("Walk home", 4) { saved = true }
        assertEquals("Choose a check-in window between 5 minutes and 24 hours.", viewModel.state.value.error)
        viewModel.startCheckIn("Walk home", 30) { saved = true }
        turnUntil { saved && !viewModel.state.value.busy }
        val checkIn = runBlocking { api.checkIns() }.single()
        val work = WorkManager.getInstance(context)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("safe-${user.id}-${checkIn.id}").get().single().state)
        viewModel.resolveCheckIn(checkIn, "safe")
        turnUntil { viewModel.state.value.message != null }
        assertEquals(CheckInStatus.SAFE, runBlocking { api.checkIns() }.single().status)
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("safe-${user.id}-${checkIn.id}").get().single().state)
    }

    @Test
    fun aCheckInPastItsTimeIsReportedOverdue() {
        // Its time passed while the phone was away (due a minute ago); its work runs once the network is there.
        user.insertRow("gaga_safety_checkins", """{"owner_id":"${user.id}","note":"Walk home","due_at":"${Instant.now().minusSeconds(60)}"}""")
        viewModel.scheduleCheckIn(runBlocking { api.checkIns() }.single())
        network(true)
        assertTrue(until { runBlocking { api.checkIns() }.single().status == CheckInStatus.OVERDUE })
    }
}
