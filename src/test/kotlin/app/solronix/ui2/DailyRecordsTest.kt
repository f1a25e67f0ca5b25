/*
 * Exercises the daily-life screens under Robolectric and Compose against a live backend, through
 * one BackendUser and the view model built from it. Cases usually seed rows straight through
 * viewModel.api or insertRow, compose a route or screen, drive it by text, content description or
 * semantics, and then check both the UI and the stored rows. Saves, refreshes and WorkManager work
 * finish asynchronously, so nearly every step is followed by compose.waitUntil or until. Many of
 * those polls also idle the main looper so that posted state updates land. Nulling user.session
 * and then restoring it makes one read fail and lets its retry succeed.
 */
package app.solronix.ui2

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.update.AppUpdate
import app.update.UpdateResult
import app.solronix.navigation.ChatRouteHandler
import groups.GroupTesting
import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationType
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.SplitBill
import app.solronix.core.model.SplitBillMember
import app.solronix.feature.dailylife.DailyReminderWorker
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser
import testing.setThemed
import testing.app
import testing.insertRow
import testing.until
import testing.useWorkers

@RunWith(RobolectricTestRunner::class)
class DailyRecordsTest {
    @get:Rule val compose = createComposeRule()
    /**
     * JUnit builds a fresh instance for each test, so every case gets its own BackendUser and view
     * model from these initialisers.
     */
    private val user = BackendUser()
    private val viewModel = dailyLifeViewModel(user)

    /**
     * Builds a record of the given type with a random id, an amount of 1250 minor units in BDT and
     * the date 2026-12-16T08:00:00Z. Several cases rely on 1250 showing as 12.50 and on the date
     * showing as 16 Dec 2026.
     */
    private fun record(type: String, title: String, dueAt: String? = null) =
        DailyRecord(UUID.randomUUID().toString(), user.id, type, title, 1250, "BDT", "", "", "2026-12-16T08:00:00Z", dueAt, 0, "", false)

    private fun show(content: @Composable () -> Unit) = compose.setThemed(content)

    @Test
    fun anExpenseWithoutAmountGetsTheMessageThenSaves() {
        var done = false
        show { DailyRecordEditor(kind = "expense", id = "", text = "Lunch 12 usd", chat = "", onDone = { done = true }, viewModel = viewModel) }
        // The amount the text names is the field's first value; cleared, the save asks for one.
        compose.onNodeWithText("12").assertExists()
        compose.onNodeWithText("Amount (required)").performTextClearance()
        compose.onNodeWithText("Save record").performScrollTo().performClick()
        compose.onNodeWithText("Enter a positive amount with at most two decimals.").assertExists()
        // 12.50 is stored as 1250 minor units, two decimals scaled by 100.
        compose.onNodeWithText("Amount (required)").performTextInput("12.50")
        compose.onNodeWithText("Save record").performScrollTo().performClick()
        assertTrue(until { done })
        // single() also proves the rejected first save wrote nothing.
        val saved = runBlocking { viewModel.api.records() }.single()
        // The currency named in the text is the record's.
        assertEquals(listOf("expense", "Lunch 12 usd", "1250", "USD"), listOf(saved.type, saved.title, "${saved.amountMinor}", saved.currency))
    }

    @Test
    fun aRecordOfEachKindIsAddedThenOneEditedAndRemoved() {
        // Work that the saves enqueue is built as DailyReminderWorker, using this view model's api
        // and the user's store.
        useWorkers { c, params -> DailyReminderWorker(c, params, viewModel.api, user.store) }
        // Eleven kinds. Index 4 onward, expense through account, are the seven given an amount
        // below.
        val kinds = listOf("task", "reminder", "event", "note", "expense", "income", "budget", "goal", "lent", "borrowed", "account")
        val open = mutableStateOf(kinds[0] to "")
        var done = 0
        // key(open.value) drops the editor's remembered state whenever the kind or id changes, so
        // each pass starts with fresh fields. onDone counts finished saves.
        show { key(open.value) { DailyRecordEditor(open.value.first, open.value.second, "", "", onDone = { done++ }, viewModel = viewModel) } }
        for ((n, kind) in kinds.withIndex()) {
            open.value = kind to ""
            compose.onNodeWithText(kind).performTextInput("My $kind")
            // n > 3 skips task, reminder, event and note. The other kinds get an amount of 5.
            if (n > 3) compose.onNodeWithText("Amount (required)").performTextInput("5")
            compose.onNodeWithText("Save record").performScrollTo().performClick()
            // Waiting for done to reach n + 1 keeps each save finished before the next kind opens.
            assertTrue(until { done == n + 1 })
        }
        // Sorting both sides compares the stored types regardless of the order the backend returns
        // rows in.
        assertEquals(kinds.sorted(), runBlocking { viewModel.api.records() }.map { it.type }.sorted())
        val note = viewModel.state.value.records.single { it.type == "note" }
        // Reopening with the note's id puts the editor in edit mode, whose button reads Save
        // rather than Save record.
        open.value = "note" to note.id
        compose.onNodeWithText("note").performTextReplacement("Pack bags")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // The confirmation sums up what is saved (ItemSummaryContent).
        compose.onNodeWithText("Note: Pack bags").assertExists()
        // After the first Save a second Save node appears with the summary. onLast picks the later
        // one, which stores the change.
        compose.onAllNodesWithText("Save").onLast().performClick()
        // done at kinds.size + 1, that is 12, means the edit's onDone fired once after the eleven
        // creates.
        assertTrue(until { runBlocking { viewModel.api.record(note.id) }?.title == "Pack bags" && done == kinds.size + 1 })
        compose.onNodeWithText("Delete").performClick()
        // Eleven records less the deleted note leaves ten.
        assertTrue(until { runBlocking { viewModel.api.records() }.size == kinds.size - 1 })
        // The delete's onDone brings done to kinds.size + 2, that is 13.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); done == kinds.size + 2 }
    }

    @Test
    fun aRecordRemovedElsewhereOpensAsNotAvailable() {
        // A random UUID names no stored record, so the editor's load finds nothing.
        show { DailyRecordEditor("note", UUID.randomUUID().toString(), "", "", onDone = {}, viewModel = viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Record not available", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save record").assertDoesNotExist()
        // Its loading mark, error and Refresh are CategoryLabels.dailyLifeSection, restarting through DailyLifeSection.
        compose.onNodeWithText("Refresh").assertExists()
    }

    @Test
    fun theEditorShowsTheRecordsDateAndDueTime() {
        val reminder = record("reminder", "Call the bank", "2026-12-17T09:30:00Z")
        // The record is saved straight through the api. refresh() then loads it into state before
        // the editor opens, so the editor can find it by id.
        runBlocking { viewModel.api.saveRecord(reminder, true) }
        viewModel.refresh()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.records.isNotEmpty() }
        show { DailyRecordEditor("reminder", reminder.id, "", "", onDone = {}, viewModel = viewModel) }
        compose.onNodeWithText("Record date: 16 Dec 2026").assertExists()
        // This is matched as a substring because the line holds more than the date.
        compose.onNodeWithText("Due: 17 Dec 2026", substring = true).assertExists()
    }

    @Test
    fun theRecordsRouteListsItsSectionAndOpensARecord() {
        // One expense and one note, so the section filter has something to leave out.
        runBlocking { viewModel.api.save(record("expense", "Lunch"), true); viewModel.api.save(record("note", "Plan"), true) }
        // The page reads the records as it resumes (LifecycleEffectHandler kind 0).
        var opened: DailyRecord? = null
        // Keeping the section in state lets the same route recompose onto the shopping tab without
        // being shown again.
        val section = mutableStateOf("expense")
        show { DailyRecordsRoute(section = section.value, onOpen = { opened = it }, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Lunch").fetchSemanticsNodes().isNotEmpty() }
        // The route lists only the section it is given.
        compose.onNodeWithText("Plan").assertDoesNotExist()
        compose.onNodeWithText("Lunch").performClick()
        compose.waitUntil(5_000) { opened != null }
        assertEquals("Lunch", opened?.title)
        // The shopping tab's New list opens its dialog: Cancel closes it; Create list makes the list, shown on the page.
        section.value = "shopping"
        compose.onNodeWithText("New list").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // The List name field is gone, so Cancel closed the dialog.
        compose.onNodeWithText("List name").assertDoesNotExist()
        compose.onNodeWithText("New list").performClick()
        // The backend's lists are shared by the class's cases: the name is this case's own.
        compose.onNodeWithText("List name").performTextInput("Camping trip")
        compose.onNodeWithText("Create list").performClick()
        // Waiting for the field to vanish first separates the dialog closing from the new title
        // appearing on the page.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("List name").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Camping trip").fetchSemanticsNodes().isNotEmpty() }
        // Exactly one list with this title shows that Create list ran once.
        assertEquals(1, runBlocking { viewModel.api.fetchLists() }.count { it.title == "Camping trip" })
    }

    /** A record opened on the records page shows its sheet (GroupRepository2): Mark as done saves it done; Delete asks, then removes it. */
    @Test
    fun aRecordsSheetMarksItDoneThenDeletesIt() {
        val task = record("task", "Buy milk")
        runBlocking { viewModel.api.save(task, true) }
        // A fresh NavController and a no-op ChatRouteHandler, so only the sheet's own actions are
        // exercised.
        show { CategoryLabels.CategoryListScreen("task", rememberNavController(), ChatRouteHandler {}, viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Buy milk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Buy milk").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Mark as done").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mark as done").performClick()
        // The stored completed flag is polled, which proves that Mark as done reached the backend.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { viewModel.api.record(task.id) }?.completed == true }
        // busy cleared and a single Buy milk node mean the list alone shows the task again, so the
        // next click opens a fresh sheet.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.busy && compose.onAllNodesWithText("Buy milk").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Buy milk").performClick()
        // The reopened sheet offers Mark as not done, matching the stored flag.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Mark as not done").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Delete this record?").fetchSemanticsNodes().isNotEmpty() }
        // The first Delete only asks; this second one, on the confirmation, removes the record.
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { viewModel.api.records() }.isEmpty() }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Delete this record?").fetchSemanticsNodes().isEmpty() }
    }

    /** A failed read shows the first-commit error card (ItemScaffoldContent, CardContent); its Retry reads the records again. */
    @Test
    fun aFailedReadShowsTheErrorCardWhoseRetryReadsAgain() {
        runBlocking { viewModel.api.save(record("note", "Plan"), true) }
        // With the session nulled the route's first read fails. The session is put back before
        // Retry so that the second read succeeds.
        val session = user.session
        user.session = null
        show { DailyRecordsRoute(section = "note", onOpen = {}, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Could not load your records", substring = true).fetchSemanticsNodes().isNotEmpty() }
        user.session = session
        compose.onNodeWithText("Retry").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Plan").fetchSemanticsNodes().isNotEmpty() }
        // Retry is gone because the list has replaced the error card.
        compose.onNodeWithText("Retry").assertDoesNotExist()
    }

    @Test
    fun theBudgetTabTotalsEachCategory() {
        runBlocking {
            // Both records use category Food. The income keeps the helper's 1250 (12.50) and the
            // expense is set to 2000 (20.00), giving the line awaited below.
            viewModel.api.save(record("income", "Pay").copy(category = "Food"), true)
            viewModel.api.save(record("expense", "Lunch").copy(category = "Food", amountMinor = 2000), true)
        }
        viewModel.refresh()
        show { DailyRecordsRoute(section = "budget", onOpen = {}, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Income 12.50 \u00b7 Expense 20.00").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The Money Book opens on this month's income, expenses and their net (MonthSummaryContent); an older record is left out. */
    @Test
    fun theMoneyBookTotalsThisMonth() {
        // Using now keeps both records inside the current month that the Money Book opens on.
        val now = Instant.now().toString()
        runBlocking {
            viewModel.api.save(record("income", "Pay").copy(amountMinor = 150000, date = now), true)
            viewModel.api.save(record("expense", "Rent").copy(amountMinor = 182550, date = now), true)
            // If this 900 counted, expenses would read 1834.50. The totals below prove it is left
            // out.
            viewModel.api.save(record("expense", "Old rent").copy(amountMinor = 900, date = "2020-01-05T08:00:00Z"), true)
        }
        show { DailyRecordsRoute(section = "money", onOpen = {}, onBack = {}, viewModel = viewModel) }
        // Net is 150000 − 182550 = −32550 minor units, shown as -325.50. Expenses are 182550
        // alone, shown as 1825.50.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Net recorded -325.50").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Expenses 1825.50").assertExists()
    }

    @Test
    fun aGoalTakesAContributionWithinWhatRemains() {
        // The goal keeps the helper's 1250 minor units, so at most 12.50 remains. 20 exceeds that
        // and is rejected, while 5 is accepted and stored as 500.
        val goal = record("goal", "Bike")
        runBlocking { viewModel.api.save(goal, true) }
        viewModel.refresh()
        show { CategoryLabels.CategoryListScreen("goal", rememberNavController(), ChatRouteHandler {}, viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Bike").fetchSemanticsNodes().isNotEmpty() }
        // The record's sheet (GroupRepository2): Record contribution (CreateCircleAction kind 0) opens the payment dialog.
        compose.onNodeWithText("Bike").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Record contribution").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Record contribution").performClick()
        compose.onNodeWithText("Amount paid").performTextInput("20")
        compose.onNodeWithText("Add payment").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Enter a positive amount within the remaining balance, with at most two decimals.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Amount paid").performTextReplacement("5")
        compose.onNodeWithText("Add payment").performClick()
        // No Record contribution node is left once the payment dialog and the sheet have closed.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Record contribution").fetchSemanticsNodes().isEmpty() }
        assertEquals(500L, viewModel.state.value.records.single { it.id == goal.id }.paid)
    }

    @Test
    fun exportWritesTheRecordsAsCsv() {
        val uri = Uri.parse("content://records/export.csv")
        val out = ByteArrayOutputStream()
        // Robolectric's content resolver sends writes to this uri into the byte stream, so the
        // written CSV can be read back.
        shadowOf(app().contentResolver).registerOutputStream(uri, out)
        val status = mutableStateOf<String?>(null)
        // The handler gets the target uri, and status receives its outcome message.
        ImagePickedHandler(MainScope(), arrayListOf(record("note", "He said \"hi\", twice")), app(), status).invoke(uri)
        until { status.value != null }
        assertEquals("Export saved", status.value)
        // Quotes inside a quoted field are doubled, so the title's two quote marks each become a
        // pair. The amount 1250 is written as 12.50, and the line is cut before the currency
        // column. lines()[1] is the line after the first.
        assertEquals("\"note\",\"He said \"\"hi\"\", twice\",\"12.50\"", out.toString().lines()[1].substringBefore(",\"BDT\""))
    }

    @Test
    fun aReminderNotifiesAtItsDueTime() {
        useWorkers { c, params -> DailyReminderWorker(c, params, viewModel.api, user.store) }
        var saved = false
        // Due 600 s ahead, so no notification may exist when the save completes.
        viewModel.saveRecord(record("reminder", "Call home", Instant.now().plusSeconds(600).toString()), true) { saved = true }
        until { saved }
        val notifications = shadowOf(app().getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.isEmpty())
        // WorkManager enqueues off the main thread: the clock moves on a minute at a time until the reminder's timer fires.
        assertTrue(until {
            // Each pass advances the looper's clock by one minute, so about ten passes reach the
            // due time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Call home" }
        })
    }

    /** The refresh is the first-commit RefreshDailyLifeJob: a task due later, added on another device, gets its reminder work. */
    @Test
    fun aTaskAddedElsewhereGetsItsReminderAtTheNextRefresh() {
        useWorkers { c, params -> DailyReminderWorker(c, params, viewModel.api, user.store) }
        // Saved through the api rather than the view model's save, as if from another device. The
        // work check below follows refresh().
        val task = runBlocking { viewModel.api.save(record("task", "Pay rent", Instant.now().plusSeconds(3600).toString()), true) }
        viewModel.refresh()
        val work = WorkManager.getInstance(app())
        // The unique work name joins the user id and the record id. Exactly one entry must exist,
        // and it must be ENQUEUED.
        assertTrue(until { work.getWorkInfosForUniqueWork("daily-${user.id}-${task.id}").get().singleOrNull()?.state == WorkInfo.State.ENQUEUED })
        assertEquals(listOf("Pay rent"), viewModel.state.value.records.map { it.title })
    }

    @Test
    fun theOpenListShowsAnItemAddedElsewhereAtItsNextRefresh() {
        // createShoppingList takes the new list's id and its title.
        val list = runBlocking { viewModel.api.createShoppingList(UUID.randomUUID().toString(), "Weekend") }
        show { ShoppingListRoute(id = list.id, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Add item").fetchSemanticsNodes().isNotEmpty() }
        // The item is inserted straight into the backend table, unseen by the view model until its
        // next read.
        user.insertRow("gaga_shopping_items", """{"id":"${UUID.randomUUID()}","list_id":"${list.id}","name":"Tea","quantity":"1","purchased":false}""")
        // The refresh waits 15 s of real time (whenStarted's dispatcher has no test clock).
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Tea").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theShopRouteOpensAListAndChecksAnItemOff() {
        val list = runBlocking { viewModel.api.createShoppingList(UUID.randomUUID().toString(), "Weekend") }
        user.insertRow("gaga_shopping_items", """{"id":"${UUID.randomUUID()}","list_id":"${list.id}","name":"Rice","quantity":"2 kg","purchased":false}""")
        // The route's body: CategoryLabels.screenContent (restarting through ScreenContent).
        show { CategoryLabels.screenContent(list.id, rememberNavController(), viewModel, currentComposer, 0) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Rice").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Weekend").assertExists()
        // A change is ignored while another step is busy.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.busy }
        // onNode fails unless exactly one toggleable node is on screen.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { viewModel.api.fetchListItems(list.id) }.single().purchased }
    }

    /** The item's options button is off while the list is read again (also every 15 s): it is tapped until its menu shows. */
    private fun openItemOptions() = compose.waitUntil(30_000) {
        compose.onNodeWithContentDescription("Item options").performClick()
        compose.onAllNodesWithText("Remove item").fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theItemDialogsCancelClosesItAndDropsTheMessage() {
        val list = runBlocking { viewModel.api.createShoppingList(UUID.randomUUID().toString(), "Weekend") }
        show { ShoppingListRoute(id = list.id, onBack = {}, viewModel = viewModel) }
        // Add item must be enabled, not just present, before it is clicked.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Add item") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Add item").performClick()
        // The error is set directly in state, so only the dialog's handling of a message is
        // exercised.
        viewModel.update { copy(error = "Could not save the item") }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Could not save the item").fetchSemanticsNodes().isNotEmpty() }
        // Cancel does nothing while the list is read again (ResetSearchAction).
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.loading }
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Could not save the item").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Item").assertDoesNotExist()
        // An edited item's Cancel (CallFilterContent, ShowCallsAction kind 0) closes the dialog and drops the message too.
        user.insertRow("gaga_shopping_items", """{"id":"${UUID.randomUUID()}","list_id":"${list.id}","name":"Tea","quantity":"1","purchased":false}""")
        // refreshList reads the inserted Tea row, so its Item options button appears.
        viewModel.refreshList(list.id)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithContentDescription("Item options").fetchSemanticsNodes().isNotEmpty() }
        openItemOptions()
        compose.onNodeWithText("Edit item").performClick()
        viewModel.update { copy(error = "Could not save the item") }
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !viewModel.state.value.busy && compose.onAllNodesWithText("Could not save the item").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Could not save the item").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Item").assertDoesNotExist()
        // Remove item's Cancel (UserListContent) keeps the item.
        openItemOptions()
        compose.onNodeWithText("Remove item").performClick()
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Remove").fetchSemanticsNodes().isEmpty() }
        // Still one item, so Remove's Cancel deleted nothing.
        assertEquals(1, runBlocking { viewModel.api.fetchListItems(list.id) }.size)
    }

    @Test
    fun aMemberSettlesTheirShareOnTheSplitsRoute() {
        val owner = BackendUser()
        val bill = UUID.randomUUID().toString()
        // A total of 3000 is split into two shares of 1500. The owner's share is settled and this
        // user's is open, so one Mark settled button shows.
        owner.insertRow("gaga_split_bills", """{"id":"$bill","group_id":"g","title":"Dinner","total_minor":3000,"currency":"BDT","created_by":"${owner.id}"}""")
        for ((id, settled) in listOf(owner.id to true, user.id to false))
            owner.insertRow("gaga_split_bill_members", """{"bill_id":"$bill","user_id":"$id","amount_minor":1500,"settled":$settled}""")
        viewModel.refresh()
        show { SplitBillsRoute(ChatRouteHandler(NavHostController(app())), onBack = {}, viewModel = viewModel) }
        assertTrue(until { compose.onAllNodesWithText("Mark settled").fetchSemanticsNodes().isNotEmpty() })
        // Due marks this user's open share.
        compose.onNodeWithText("Due").assertExists()
        compose.onNodeWithText("Mark settled").performClick()
        // Two Settled labels, one for each share, after the click.
        assertTrue(until { compose.onAllNodesWithText("Settled").fetchSemanticsNodes().size == 2 })
        assertTrue(runBlocking { viewModel.splitBillApi.listSplitBillMembers() }.all { it.settled })
        // The bill's creator settles another member's share: the member handed in is the one changed.
        val taxi = UUID.randomUUID().toString()
        user.insertRow("gaga_split_bills", """{"id":"$taxi","group_id":"g","title":"Taxi","total_minor":800,"currency":"BDT","created_by":"${user.id}"}""")
        for (id in listOf(owner.id, user.id))
            user.insertRow("gaga_split_bill_members", """{"bill_id":"$taxi","user_id":"$id","amount_minor":400,"settled":false}""")
        // Called directly, as this user who created the taxi bill, with the owner's member row.
        // The check below proves only that row changed and this user's stays false.
        ToggleMemberPaidAction(viewModel, SplitBill(taxi, "g", "Taxi", 800, "BDT"), SplitBillMember(taxi, owner.id, 400, false))()
        val taxiShares = { runBlocking { viewModel.splitBillApi.listSplitBillMembers() }.filter { it.billId == taxi }.associate { it.userId to it.settled } }
        assertTrue(until { taxiShares() == mapOf(owner.id to true, user.id to false) })
    }

    @Test
    fun aListNotYetReadSaysWhyAboveTheCreateForm() {
        // The state is set to loading with an error before the route shows.
        viewModel.update { copy(listLoading = true, error = "Could not load the list") }
        show { ShoppingListRoute(id = UUID.randomUUID().toString(), onBack = {}, viewModel = viewModel) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Could not load the list").fetchSemanticsNodes().isNotEmpty() }
        // The loading text, the error and the create form all show together.
        compose.onNodeWithText("Loading shopping list…").assertExists()
        compose.onNodeWithText("Create list").assertExists()
    }

    @Test
    fun aShoppingListIsCreatedFilledAndRenamed() {
        // A new random id names no list, so the route opens on its create form.
        val id = UUID.randomUUID().toString()
        val items = { runBlocking { viewModel.api.fetchListItems(id) } }
        var left = false
        show { ShoppingListRoute(id = id, onBack = { left = true }, viewModel = viewModel) }
        compose.onNodeWithText("List name").performTextInput("Weekend")
        compose.onNodeWithText("Create list").performClick()
        // Add item is off while the new list is read again (busy).
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Add item") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // The dialog's Save reads Saving… while the list is read again (also every 15 s).
        val saveShown = { compose.waitUntil(30_000) { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() } }
        compose.onNodeWithText("Add item").performClick()
        compose.onNodeWithText("Item").performTextInput("Milk")
        saveShown()
        // With only a name filled in, Save stays off until a quantity is entered.
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithText("Quantity").performTextInput("2 l")
        saveShown()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Quantity: 2 l").fetchSemanticsNodes().isNotEmpty() }
        openItemOptions()
        compose.onNodeWithText("Edit item").performClick()
        compose.onNodeWithText("Item").performTextReplacement("Oat milk")
        saveShown()
        compose.onNodeWithText("Save").performClick()
        // The stored name is polled, not the UI.
        compose.waitUntil(30_000) { items().single().name == "Oat milk" }
        openItemOptions()
        compose.onNodeWithText("Remove item").performClick()
        compose.onNodeWithText("Remove").performClick()
        compose.waitUntil(30_000) { items().isEmpty() }
        compose.onNodeWithContentDescription("List options").performClick()
        compose.onAllNodesWithText("Rename list").onLast().performClick()
        // The rename dialog's Cancel (ToggleGatedContent, off while the list is busy) closes it.
        compose.waitUntil(30_000) { runCatching { compose.onNodeWithText("Cancel").performClick() }; compose.onAllNodesWithText("List name").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("List options").performClick()
        compose.onAllNodesWithText("Rename list").onLast().performClick()
        compose.onNodeWithText("List name").performTextReplacement("Groceries")
        saveShown()
        compose.onNodeWithText("Save").performClick()
        // The stored title is checked through fetchLists.
        compose.waitUntil(30_000) { runBlocking { viewModel.api.fetchLists() }.single { it.id == id }.title == "Groceries" }
        compose.onNodeWithContentDescription("List options").performClick()
        compose.onNodeWithText("Delete list").performClick()
        compose.onNodeWithText("Remove").performClick()
        // Deleting the list calls onBack, which sets left. The list is then absent from the stored
        // lists.
        assertTrue(until { left })
        assertTrue(runBlocking { viewModel.api.fetchLists() }.none { it.id == id })
    }

    @Test
    fun theHubShowsTheUpdateItsCheckFoundAndOpensIt() {
        // Setting lastResult to Available lets the hub show this update without running a check.
        val update = AppUpdate(2, "2.0", "Faster sync", false, "https://updates.example/gaga", "", null, 0, 1, "1.0", "stable")
        viewModel.updateChecker.lastResult = UpdateResult.Available(update)
        show { TodayHub(rememberNavController(), viewModel = viewModel) }
        until { compose.onAllNodesWithText("Review update").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Review update").performClick()
        // Robolectric records the started activity, and its data must be the update's destination.
        assertEquals(update.destination, shadowOf(app()).nextStartedActivity?.data?.toString())
    }

    /** A refresh that fails shows on the hub as its error card (ScreenContent2), whose Retry reads the records again. */
    @Test
    fun aFailedRefreshShowsOnTheHubAndRetryReadsAgain() {
        val session = user.session
        user.session = null
        show { TodayHub(rememberNavController(), viewModel = viewModel) }
        // refresh() runs while the session is null, so it fails and the hub shows the error.
        viewModel.refresh()
        assertTrue(until { compose.onAllNodesWithText("Couldn't refresh your day").fetchSemanticsNodes().isNotEmpty() })
        user.session = session
        // onFirst allows for more than one Retry node, and the scroll brings it into view before
        // the click.
        compose.onAllNodesWithText("Retry").onFirst().performScrollTo().performClick()
        assertTrue(until { compose.onAllNodesWithText("Couldn't refresh your day").fetchSemanticsNodes().isEmpty() })
    }

    @Test
    fun theHubsSharedGroupsCardOpensTheGroups() {
        show {
            val nav = rememberNavController()
            // A two-route NavHost makes the card's navigation visible as the Groups page text.
            NavHost(nav, "daily") {
                composable("daily") { TodayHub(nav, viewModel = viewModel) }
                composable("groups") { Text("Groups page") }
            }
        }
        // The card is scrolled to before it is clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Shared groups & circles"))
        compose.onNodeWithText("Shared groups & circles").performClick()
        assertTrue(until { compose.onAllNodesWithText("Groups page").fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun theOwnerSharesAListWithAFriendThenTakesItBack() {
        // Creates a second account; the name returned here is the one searched for below.
        val bo = GroupTesting(BackendUser()).username("bo")
        val list = runBlocking { viewModel.api.createShoppingList(UUID.randomUUID().toString(), "Weekend") }
        // Counts memberIds on the stored list. It reads 1 after one share, so the owner is not
        // counted.
        val members = { runBlocking { viewModel.api.fetchLists() }.single { it.id == list.id }.memberIds.size }
        show { ShoppingListRoute(id = list.id, onBack = {}, viewModel = viewModel) }
        until { compose.onAllNodesWithText("Members").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Members").performClick()
        compose.onNodeWithContentDescription("Search GaGa name or ID").performTextInput(bo)
        until { compose.onAllNodesWithText("@$bo", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("@$bo", substring = true).performClick()
        compose.onNodeWithText("Confirm sharing").performClick()
        assertTrue(until { compose.onAllNodesWithText("Remove").fetchSemanticsNodes().isNotEmpty() })
        assertEquals(1, members())
        // Remove takes the friend back off, and the count returns to 0.
        compose.onNodeWithText("Remove").performClick()
        assertTrue(until { members() == 0 })
    }

    @Test
    fun theOverviewCountsTheDaysRecordsAndOpensThem() {
        var opened = ""
        show { DailyOverviewRoute(onNavigate = { opened = it }, onBack = {}, viewModel = viewModel) }
        viewModel.refresh()
        // No records are saved yet, so the overview starts empty.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Nothing due today").fetchSemanticsNodes().isNotEmpty() }
        // Two tasks due now count as due today and not as overdue.
        runBlocking { repeat(2) { viewModel.api.save(record("task", "Pay rent $it", Instant.now().toString()), true) } }
        viewModel.refresh()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("2 tasks").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2 things need your attention").assertExists()
        // Both are due today, not past: no overdue count.
        compose.onNodeWithText("2 overdue").assertDoesNotExist()
        // The greeting (GreetingItem) for the hour it is.
        assertTrue(listOf("Good morning", "Good afternoon", "Good evening", "Good night").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("2 tasks").performClick()
        // The count tile opens the task section's route.
        assertEquals("daily/records/task", opened)
        // The agenda's rows (DailyRecordRow2) open their record.
        val rent = viewModel.state.value.records.single { it.title == "Pay rent 1" }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pay rent 1"))
        compose.onNodeWithText("Pay rent 1").performClick()
        // buildEditRoute with the record's id gives the route that the row reports.
        assertEquals(buildEditRoute("task", rent.id), opened)
        // Its tick (CompleteRecordSemantics' "Complete" label) reports the record too.
        opened = ""
        compose.onNodeWithContentDescription("Complete Pay rent 1").performClick()
        assertEquals(buildEditRoute("task", rent.id), opened)
    }

    /** The overview's chats with unread messages (ConversationItemContent): a row each, a tap opening its chat. */
    @Test
    fun theOverviewsUnreadChatsOpenTheirChat() {
        var opened = ""
        val chat = Conversation("c1", ConversationType.DIRECT, title = "Ada", createdAt = 0, unreadCount = 3)
        // TodayContent is shown straight from a DailyUiState with no view model. c1 has 3 unread
        // and c2 none, so only c1 gets a row.
        show { TodayContent(DailyUiState(conversations = listOf(chat, chat.copy(id = "c2", title = "Bo", unreadCount = 0))), {}, {}, { opened = it }, false) }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("3 unread"))
        compose.onNodeWithText("Bo").assertDoesNotExist()
        compose.onNodeWithText("3 unread").performClick()
        assertEquals("chat/c1", opened)
    }

    @Test
    fun theOverviewsQuickActionsOpenANewRecordAndTheTools() {
        var opened = ""
        show { DailyOverviewRoute(onNavigate = { opened = it }, onBack = {}, viewModel = viewModel) }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("New reminder"))
        compose.onNodeWithText("New reminder").performClick()
        // buildEditRoute with no id gives the new-record route for that kind.
        assertEquals(buildEditRoute("reminder"), opened)
        // More (like the toggle below it) shows the tools, each opening its route.
        compose.onNodeWithText("More").performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Wallet"))
        compose.onNodeWithText("Wallet").performClick()
        assertEquals("wallet", opened)
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Hide your tools"))
        compose.onNodeWithText("Hide your tools").performClick()
        // Hiding the tools removes Wallet from the page.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Wallet").fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("All tools"))
        compose.onNodeWithText("All tools").performClick()
        // All tools opens the workspace route.
        assertEquals("daily/workspace", opened)
    }
}
