package app.solronix.ui2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.solronix.feature.dailylife.SafetyCheckInWorker
import kotlinx.coroutines.runBlocking
import messages.SafetyApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.CheckInStatus
import testing.BackendUser
import testing.useWorkers
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class SafetyCheckInTest {
    @Test
    fun checkInIsScheduledThenResolved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val user = BackendUser()
        val api = SafetyApi(user.client, user.config, user.store)
        // WorkManager builds the check-in worker over this user's session.
        useWorkers { c, params -> SafetyCheckInWorker(c, params, api, user.store) }
        val viewModel = SafeViewModel(api, user.store, context)
        var saved = false
        viewModel.startCheckIn("Walk home", 4) { saved = true }
        assertEquals("Choose a check-in window between 5 minutes and 24 hours.", viewModel.state.value.error)
        viewModel.startCheckIn("Walk home", 30) { saved = true }
        turnUntil { saved && !viewModel.state.value.busy }
        val checkIn = runBlocking { api.checkIns() }.single()
        val work = WorkManager.getInstance(context)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("safe-${user.id}-${checkIn.id}").get().single().state)
        viewModel.resolve(checkIn, "safe")
        turnUntil { viewModel.state.value.message != null }
        assertEquals(CheckInStatus.SAFE, runBlocking { api.checkIns() }.single().status)
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("safe-${user.id}-${checkIn.id}").get().single().state)
    }
}
