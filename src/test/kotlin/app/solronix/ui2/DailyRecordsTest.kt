package app.solronix.ui2

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.solronix.core.model.DailyRecord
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
    private val user = BackendUser()
    private val viewModel = dailyLifeViewModel(user)

    private fun record(type: String, title: String, dueAt: String? = null) =
        DailyRecord(UUID.randomUUID().toString(), user.id, type, title, 1250, "BDT", "", "", "2026-12-16T08:00:00Z", dueAt, 0, "", false)

    private fun show(content: @Composable () -> Unit) = compose.setThemed(content)

    @Test
    fun anExpenseWithoutAmountGetsTheMessageThenSaves() {
        var done = false
        show { DailyRecordEditor(kind = "expense", id = "", text = "Lunch", chat = "", onDone = { done = true }, viewModel = viewModel) }
        compose.onNodeWithText("Save record").performScrollTo().performClick()
        compose.onNodeWithText("Enter a positive amount with at most two decimals.").assertExists()
        compose.onNodeWithText("Amount (required)").performTextInput("12.50")
        compose.onNodeWithText("Save record").performScrollTo().performClick()
        assertTrue(until { done })
        val saved = runBlocking { viewModel.api.records() }.single()
        assertEquals(listOf("expense", "Lunch", "1250", "BDT"), listOf(saved.type, saved.title, "${saved.amountMinor}", saved.currency))
    }

    @Test
    fun theRecordsRouteListsItsSectionAndOpensARecord() {
        runBlocking { viewModel.api.save(record("expense", "Lunch"), true); viewModel.api.save(record("note", "Plan"), true) }
        viewModel.refresh()
        var opened: DailyRecord? = null
        show { DailyRecordsRoute(section = "expense", onOpen = { opened = it }, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Lunch").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Plan").assertDoesNotExist()
        compose.onNodeWithText("Lunch").performClick()
        assertEquals("Lunch", opened?.title)
    }

    @Test
    fun exportWritesTheRecordsAsCsv() {
        val uri = Uri.parse("content://records/export.csv")
        val out = ByteArrayOutputStream()
        shadowOf(app().contentResolver).registerOutputStream(uri, out)
        val status = mutableStateOf<String?>(null)
        ImagePickedHandler(MainScope(), arrayListOf(record("note", "He said \"hi\", twice")), app(), status).invoke(uri)
        until { status.value != null }
        assertEquals("Export saved", status.value)
        assertEquals("\"note\",\"He said \"\"hi\"\", twice\",\"12.50\"", out.toString().lines()[1].substringBefore(",\"BDT\""))
    }

    @Test
    fun aReminderNotifiesAtItsDueTime() {
        useWorkers { c, params -> DailyReminderWorker(c, params, viewModel.api, user.store) }
        var saved = false
        viewModel.saveRecord(record("reminder", "Call home", Instant.now().plusSeconds(600).toString()), true) { saved = true }
        until { saved }
        val notifications = shadowOf(app().getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertTrue(until { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Call home" } })
    }

    @Test
    fun theShopRouteOpensAListAndChecksAnItemOff() {
        val list = runBlocking { viewModel.api.createList(UUID.randomUUID().toString(), "Weekend") }
        user.insertRow("gaga_shopping_items", """{"id":"${UUID.randomUUID()}","list_id":"${list.id}","name":"Rice","quantity":"2 kg","purchased":false}""")
        show { ShoppingListRoute(id = list.id, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Rice").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Weekend").assertExists()
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { runBlocking { viewModel.api.items(list.id) }.single().purchased }
    }
}
