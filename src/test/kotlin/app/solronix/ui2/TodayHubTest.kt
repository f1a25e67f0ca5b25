package app.solronix.ui2

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import app.preferences.OnboardingPreferences
import app.solronix.MainActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import app.solronix.core.model.CallStatus
import app.solronix.core.model.DailyRecord
import app.solronix.core.network.rest.SupabaseRestApi
import messages.DailyLifeApi
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
import testing.app
import testing.appComponent
import testing.until
import testing.useStandIn

/** The Today tab in the running app (MainActivity, signed in): it shows the hub, and each of its tools opens its screen. */
@RunWith(RobolectricTestRunner::class)
class TodayHubTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    @get:Rule val compose = createEmptyComposeRule()

    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun hub() = compose.onAllNodes(hasContentDescription("Search Today tools")).fetchSemanticsNodes().isNotEmpty()

    // The hub's refresh at each return (conversations, calls, then records) shows its bar above the tools while it runs.
    private fun refreshing() = compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()

    /** Taps [tool] on the hub once its refresh is over, waits for its screen (the hub gone, [shows] there), then goes back to the hub. */
    private fun open(tool: String, shows: String) {
        check(until { hub() && !refreshing() })
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(tool))
        compose.onAllNodes(hasText(tool)).onFirst().performClick()
        check(until(30) { !hub() && has(shows) }) { tool }
        Espresso.pressBackUnconditionally()
    }

    /** Signs a new user in (with a shopping list), starts MainActivity and opens the Today tab. */
    private fun startOnToday(user: BackendUser = BackendUser()): ActivityScenario<MainActivity> {
        AndroidKeyStoreStandIn.install()
        val s = user.session!!
        runBlocking {
            DailyLifeApi(user.client, user.config, user.store).createShoppingList(UUID.randomUUID().toString(), "Groceries")
            OnboardingPreferences(app()).complete(user.id)
            appComponent().chatApiLazy.get().adoptSession(s.accessToken, s.refreshToken, 3600)
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        check(until { has("Today") })
        compose.onAllNodes(hasText("Today")).onFirst().performClick()
        check(until { has("Organize your day") })
        return scenario
    }

    @Test
    fun aTaskAddedOnTheTasksPageIsCountedOnTheHub() {
        startOnToday().use {
            check(until { has("0 open") })
            compose.onAllNodes(hasText("Tasks")).onFirst().performClick()
            check(until { has("No records here yet. Add your first one above.") })
            compose.onNode(hasText("Add Task")).performClick()
            check(until { has("Save record") })
            compose.onNode(hasText("Save record")).performScrollTo().performClick()
            check(until { has("Add a title.") })
            compose.onNode(hasText("task")).performTextInput("Buy stamps")
            compose.onNode(hasText("Save record")).performScrollTo().performClick()
            // The page's own add button shows again once the form has saved and closed (while it saves, "Buy stamps" is still its field).
            check(until { has("Buy stamps") && has("Add Task") && !has("Save record") })
            compose.onNode(hasContentDescription("Back")).performClick()
            // The task's due time puts it on the Upcoming card above the tools, so the count is scrolled to.
            check(until(30) { hub() && runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("1 open")) }.isSuccess })
        }
    }

    @Test
    fun aPrivateNoteFromTheMenuIsCountedOnTheHub() {
        startOnToday().use {
            check(until { hub() && !refreshing() })
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("0 private notes"))
            compose.onNode(hasContentDescription("Today options")).performClick()
            check(until { has("Private note") })
            // The first-commit CallbackInvoker kind 1 closes the menu and opens the note editor.
            compose.onNode(hasText("Private note")).performClick()
            check(until { has("Save record") && !has("New task") })
            compose.onNode(hasText("note") and hasSetTextAction()).performTextInput("Gate code 4412")
            compose.onNode(hasText("Save record")).performScrollTo().performClick()
            // The hub reads the records again on its return.
            check(until(30) { hub() && runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("1 private notes")) }.isSuccess })
        }
    }

    @Test
    fun theHubSearchKeepsTheMatchingTools() {
        startOnToday().use {
            compose.onNode(hasContentDescription("Search Today tools")).performClick()
            compose.onNode(hasSetTextAction()).performTextInput("wall")
            check(until { has("Wallet") && !has("Tasks") })
            // The menu's New event (ClickAction kind 0) closes the menu and opens the event's form.
            compose.onNode(hasContentDescription("Today options")).performClick()
            compose.onNode(hasText("New event")).performClick()
            check(until { has("Save record") && !has("New event") })
        }
    }

    @Test
    fun theTodayTabShowsTheHubAndEachToolOpens() {
        startOnToday().use {
            open("Today overview", "TODAY'S FOCUS")
            open("Tasks", "No records here yet. Add your first one above.")
            open("Groceries", "Add item")
            open("Borrowed & lent", "Debts")
            open("Split bills", "Split bills")
            open("Nimbus Safe", "Safety")
            open("China Direct", "Acme · China Direct")
            open("Wallet", "Your global wallet")
            open("Saved messages", "No saved messages")
            check(until { hub() })
        }
    }

    @Test
    fun aTabTapReplacesTheLastTabSoBackReturnsToChats() {
        startOnToday().use {
            // Each tab tap (ErrorDetails kind 1) pops back to the start before opening its tab.
            compose.onAllNodes(hasText("People")).onFirst().performClick()
            check(until { compose.onAllNodes(hasText("People") and isSelected()).fetchSemanticsNodes().isNotEmpty() })
            compose.onAllNodes(hasText("Today")).onFirst().performClick()
            check(until { hub() })
            Espresso.pressBackUnconditionally()
            check(until { compose.onAllNodes(hasText("Chats") and isSelected()).fetchSemanticsNodes().isNotEmpty() && !hub() })
        }
    }

    @Test
    fun theUpcomingCardListsARecordDueTomorrowAndOpensTheOverview() {
        val user = BackendUser()
        val due = java.time.Instant.now().plus(java.time.Duration.ofDays(1)).toString()
        runBlocking {
            DailyLifeApi(user.client, user.config, user.store).save(DailyRecord(UUID.randomUUID().toString(), user.id, "task", "Renew passport", 0, "USD",
                "", "", due, due, 0, "", false), true)
        }
        startOnToday(user).use {
            check(until(30) { has("Upcoming") && compose.onAllNodes(hasText("Renew passport", substring = true)).fetchSemanticsNodes().isNotEmpty() })
            compose.onNode(hasText("Upcoming")).performClick()
            check(until(30) { has("TODAY'S FOCUS") && !hub() })
        }
    }

    @Test
    fun theTodayOverviewsSafetyCardOpensNimbusSafe() {
        startOnToday().use {
            compose.onAllNodes(hasText("Today overview")).onFirst().performClick()
            check(until(30) { has("TODAY'S FOCUS") })
            check(until(30) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Nimbus Safe")) }.isSuccess })
            compose.onAllNodes(hasText("Nimbus Safe")).onFirst().performClick()
            check(until(30) { has("Safety") && !has("TODAY'S FOCUS") })
        }
    }

    @Test
    fun aMissedCallOnTheTodayOverviewOpensItsChat() {
        val user = BackendUser()
        val caller = BackendUser()
        val call = runBlocking { SupabaseRestApi(caller.client, caller.config, caller.store).createCall("", user.id, "voice") }
        startOnToday(user).use {
            runBlocking { appComponent().conversationLazy.get().updateCallStatus(call["id"]!!.jsonPrimitive.content, CallStatus.MISSED, null) }
            compose.onAllNodes(hasText("Today overview")).onFirst().performClick()
            check(until(30) { has("TODAY'S FOCUS") })
            // The list is lazy: the card is composed once it is scrolled to.
            check(until(30) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Missed calls")) }.isSuccess })
            compose.onNode(hasText("Open chat")).performClick()
            check(until(30) { !has("Missed calls") && !hub() })
        }
    }
}
