package app.solronix.ui2

import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import chatlayout.ChatLayout
import org.junit.Rule
import theme.AppTheme
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.solronix.feature.dailylife.SafetyCheckInWorker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import androidx.lifecycle.viewModelScope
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

    @get:Rule val compose = createComposeRule()

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The safety page is the first-commit list (SafetyCheckInLambda): a contact's Check in now starts a check-in, shown as the pending card. */
    @Test
    fun theSafetyListShowsAContactAndItsCheckIn() {
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { SafetyRouteContent(onBack = {}, viewModel = viewModel) }
        }
        val list = compose.onNode(hasScrollToNodeAction())
        // The contacts header's add button (the first-commit "Add contact" icon) opens the dialog whose Add saves the contact.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); list.performScrollToNode(hasContentDescription("Add contact")); compose.onNodeWithContentDescription("Add contact").fetchSemanticsNode().config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled).not() }
        compose.onNodeWithContentDescription("Add contact").performClick()
        compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Mina")
        compose.onNode(hasText("Phone number") and hasSetTextAction()).performTextInput("+8801711000000")
        compose.onNodeWithText("Add").performClick()
        turnUntil { viewModel.state.value.contacts.isNotEmpty() && !viewModel.state.value.busy }
        compose.waitUntil(30_000) { list.performScrollToNode(hasText("Check in now")); compose.onNodeWithText("Check in now").fetchSemanticsNode().config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled).not() }
        compose.onNodeWithText("Check in now").performClick()
        turnUntil { viewModel.state.value.checkIns.isNotEmpty() && !viewModel.state.value.busy }
        list.performScrollToNode(hasText("I reached safely"))
        assertEquals("Mina", runBlocking { api.checkIns() }.single().note)
        // The row's remove button (CallActionFunction kind 1) takes the contact off the list.
        list.performScrollToNode(hasContentDescription("Remove contact"))
        compose.onNodeWithContentDescription("Remove contact").performClick()
        turnUntil { viewModel.state.value.contacts.isEmpty() && !viewModel.state.value.busy }
    }

    /** The message a change leaves is the first-commit InfoCard: its Retry loads the page again. */
    @Test
    fun theMessageCardsRetryLoadsThePageAgain() {
        user.insertRow("gaga_safety_checkins", """{"owner_id":"${user.id}","note":"Walk home","due_at":"${Instant.now().plusSeconds(3600)}"}""")
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { SafetyRouteContent(onBack = {}, viewModel = viewModel) }
        }
        viewModel.refresh()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Walk home") && !viewModel.state.value.busy }
        // resolveCheckIn is a mutation: one asked while the page's contacts still load is ignored.
        viewModel.resolveCheckIn(viewModel.state.value.checkIns.single(), "safe")
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Marked as safe.") }
        user.insertRow("gaga_safety_checkins", """{"owner_id":"${user.id}","note":"Walk the dog","due_at":"${Instant.now().plusSeconds(3600)}"}""")
        compose.onNodeWithText("Retry").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Walk the dog")) }.isSuccess }
    }

    /** The Check on me dialog's duration chips (DurationLabelContent, SetStateAction) set the window that Start schedules. */
    @Test
    fun aDurationChipSetsTheCheckInWindow() {
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { SafetyRouteContent(onBack = {}, viewModel = viewModel) }
        }
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onNodeWithText("Toggle").fetchSemanticsNode().config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled).not() }
        compose.onNodeWithText("Toggle").performClick()
        compose.onNodeWithText("2 hr").performClick()
        compose.onNodeWithText("Start").performClick()
        turnUntil { viewModel.state.value.checkIns.isNotEmpty() && !viewModel.state.value.busy }
        val minutes = java.time.Duration.between(Instant.now(), Instant.parse(runBlocking { api.checkIns() }.single().dueAt)).toMinutes()
        assertTrue(minutes in 115..120)
    }

    @Test
    fun checkInIsScheduledThenResolved() {
        // The page's own load ends first: it schedules each pending check-in it loaded, so one landing after the resolve would enqueue the work again.
        assertTrue(until(30) { viewModel.viewModelScope.coroutineContext.job.children.none() })
        // The check-on-me dialog's Start: CheckInLambda closes the dialog once the check-in is saved.
        val dialogOpen = mutableStateOf(true)
        CheckInLambda(viewModel, dialogOpen)("Walk home", 4)
        assertEquals("Choose a check-in window between 5 minutes and 24 hours.", viewModel.state.value.error)
        CheckInLambda(viewModel, dialogOpen)("Walk home", 30)
        turnUntil { !dialogOpen.value && !viewModel.state.value.busy }
        val checkIn = runBlocking { api.checkIns() }.single()
        val work = WorkManager.getInstance(context)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("safe-${user.id}-${checkIn.id}").get().single().state)
        viewModel.resolveCheckIn(checkIn, "safe")
        turnUntil { viewModel.state.value.message != null }
        assertEquals(CheckInStatus.SAFE, runBlocking { api.checkIns() }.single().status)
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("safe-${user.id}-${checkIn.id}").get().single().state)
    }

    /** A change the server refuses (the session has ended) leaves the page's message instead of ending the app. */
    @Test
    fun aRefusedChangeLeavesItsMessage() {
        assertTrue(until(30) { viewModel.viewModelScope.coroutineContext.job.children.none() })
        user.store.clear()
        viewModel.addContact("Mina", "+8801711000000") {}
        assertTrue(until(30) { viewModel.state.value.error != null && !viewModel.state.value.busy })
    }

    @Test
    fun aCheckInPastItsTimeIsReportedOverdue() {
        // Its time passed while the phone was away (due a minute ago); its work runs once the network is there.
        user.insertRow("gaga_safety_checkins", """{"owner_id":"${user.id}","note":"Walk home","due_at":"${Instant.now().minusSeconds(60)}"}""")
        viewModel.scheduleCheckIn(runBlocking { api.checkIns() }.single())
        network(true)
        assertTrue(until { runBlocking { api.checkIns() }.single().status == CheckInStatus.OVERDUE })
    }

    /** Opening the page (RefreshSafetyCoroutine) loads the settings and check-ins and reports a pending one past its time. */
    @Test
    fun openingThePageLoadsSettingsAndReportsAPastCheckIn() {
        user.insertRow("gaga_safety_settings", """{"owner_id":"${user.id}","sos_delay":5}""")
        user.insertRow("gaga_safety_checkins", """{"owner_id":"${user.id}","note":"Walk home","due_at":"${Instant.now().minusSeconds(60)}"}""")
        val page = SafeViewModel(api, user.store, context)
        assertTrue(until(30) { page.state.value.settings != null && !page.state.value.loading })
        assertEquals("Walk home", page.state.value.checkIns.single().note)
        assertTrue(until(30) { runBlocking { api.checkIns() }.single().status == CheckInStatus.OVERDUE })
    }
}
