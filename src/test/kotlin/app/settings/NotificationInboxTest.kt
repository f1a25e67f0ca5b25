/*
 * Runs the notification inbox against a backend test user: rows are inserted into its
 * notifications table, a DefaultNotificationRepository reads and writes them through
 * SupabaseRestApi, and a NotificationInboxViewModel feeds the NotificationInbox screen. Loads and
 * writes complete asynchronously, so each test waits on screen text or on the view model's
 * unreadCount, isLoading, errorMessage or uiState before asserting. The cases cover opening an
 * item into its chat route, the settings gear, clearing, the unread filter, selection actions, a
 * refused write, a selected row that vanishes from the server, and paging. Every repository here
 * uses MainThreadDispatchers and its own SupervisorJob scope.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import app.ui.state.GroupsUiState
import io.ktor.client.request.delete
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import testing.BackendStandIn
import testing.until
import app.friends.DefaultNotificationRepository
import app.solronix.core.network.rest.SupabaseRestApi
import dispatch.AppDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.util.UUID
import notifications.notificationDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.appComponent
import testing.authRepository
import testing.insertRow
import testing.setThemed

@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @get:Rule val compose = createComposeRule()

    /**
     * Makes a fresh backend user with a single message notification whose data holds chatId and no
     * read value, and returns a view model over a repository for that user; the token store comes
     * from the app component.
     */
    private fun inboxWithOneUnread(chatId: String): NotificationInboxViewModel {
        val user = BackendUser()
        user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Hello inbox","body":"From the test","data":{"chat_id":"$chatId"}}""")
        // A SupervisorJob keeps one failed child from cancelling the rest of the repository's
        // scope.
        val repository = DefaultNotificationRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(),
            MainThreadDispatchers, CoroutineScope(SupervisorJob()))
        return NotificationInboxViewModel(repository, appComponent().tokenStoreLazy.get())
    }

    @Test
    fun aNotificationListsUnreadAndOpeningItMarksItReadAndOpensItsChat() {
        val chatId = UUID.randomUUID().toString()
        val viewModel = inboxWithOneUnread(chatId)
        compose.setThemed {
            val nav = rememberNavController()
            // The inbox's tap as the route joins it: through NotificationDispatcher.
            NavHost(nav, "inbox") {
                composable("inbox") { NotificationInbox(viewModel, {}, notificationDispatcher(nav)) }
                // The chat route only prints Chat and the received id, so reaching it can be
                // asserted by text.
                composable("chat/{conversationId}") { Text("Chat " + it.arguments?.getString("conversationId")) }
            }
        }
        // Waits up to 10 seconds for the first load to put the notification on screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello inbox").fetchSemanticsNodes().isNotEmpty() }
        // The inserted row carries no read value, and the header counts it as one unread.
        compose.onNodeWithText("1 unread updates").assertExists()
        compose.onNodeWithText("Hello inbox").performClick()
        // The tap must have carried the notification's chat_id into the chat route.
        compose.onNodeWithText("Chat $chatId").assertExists()
        // Opening the item also marks it read, which shows as unreadCount reaching zero.
        assertTrue(until(10) { viewModel.unreadCount.value == 0 })
    }

    @Test
    fun theGearOpensTheNotificationSettings() {
        val viewModel = inboxWithOneUnread(UUID.randomUUID().toString())
        var opened = false
        // The fourth argument is the settings callback that the gear calls.
        compose.setThemed { NotificationInbox(viewModel, {}, {}, { opened = true }) }
        compose.onNodeWithContentDescription("Notification settings").performClick()
        assertTrue(opened)
    }

    @Test
    fun theTopBarsClearMarksEveryNotificationReadAndIsThenOff() {
        val viewModel = inboxWithOneUnread(UUID.randomUUID().toString())
        compose.setThemed { NotificationInbox(viewModel, {}, {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello inbox").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Clear notifications").performClick()
        assertTrue(until(10) { viewModel.unreadCount.value == 0 })
        // With nothing unread left, the Clear action is disabled.
        compose.onNodeWithContentDescription("Clear notifications").assertIsNotEnabled()
    }

    @Test
    fun theUnreadFilterShowsOnlyUnreadNotifications() {
        val user = BackendUser()
        // One row is stored unread and one read, so the filter has something to drop.
        user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Fresh one","read":false}""")
        user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Seen one","read":true}""")
        val repository = DefaultNotificationRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(),
            MainThreadDispatchers, CoroutineScope(SupervisorJob()))
        compose.setThemed { NotificationInbox(NotificationInboxViewModel(repository, appComponent().tokenStoreLazy.get()), {}, {}) }
        // The read row showing proves the list starts with every notification, not only the unread
        // ones.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Seen one").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Unread (1)").assertExists()
        // The unread card's Open (UnreadCardContent) shows the Unread filter.
        compose.onNodeWithText("Open").performClick()
        // The read row disappearing shows the Unread filter took effect, while the unread one
        // stays.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Seen one").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Fresh one").assertExists()
    }

    @Test
    fun markReadOnTheSelectionMarksTheLongPressedNotificationRead() {
        val viewModel = inboxWithOneUnread(UUID.randomUUID().toString())
        compose.setThemed { NotificationInbox(viewModel, {}, {}) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Hello inbox").fetchSemanticsNodes().isNotEmpty() }
        // A long press selects the row and brings up the selection actions.
        compose.onNodeWithText("Hello inbox").performTouchInput { longClick() }
        compose.onNodeWithText("Mark read").performClick()
        assertTrue(until(30) { viewModel.unreadCount.value == 0 })
        // NotificationListContent: the day header, and the empty row once the Unread filter holds nothing.
        compose.onNodeWithText("Today").assertExists()
        // The chip's count follows the read change: Unread (1) in the other case, Unread (0) here.
        compose.onNodeWithText("Unread (0)").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("You're all caught up").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aChangeTheServerRefusesIsToldOnceInTheSnackbar() {
        val user = BackendUser()
        user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Still unread"}""")
        val repository = DefaultNotificationRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(),
            MainThreadDispatchers, CoroutineScope(SupervisorJob()))
        val viewModel = NotificationInboxViewModel(repository, appComponent().tokenStoreLazy.get())
        compose.setThemed { NotificationInbox(viewModel, {}, {}) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Still unread").fetchSemanticsNodes().isNotEmpty() }
        // Loading must have finished before the session is swapped.
        assertTrue(until(30) { !viewModel.isLoading.value })
        // Tokens the server no longer takes: Clear fails and the view model posts why.
        val signedIn = user.session!!
        // Swapping in tokens the server rejects makes the next write fail.
        user.session = signedIn.copy(accessToken = "expired", refreshToken = "expired")
        compose.onNodeWithContentDescription("Clear notifications").performClick()
        assertTrue(until(30) { viewModel.errorMessage.value != null })
        // The message is kept so it can be looked for in the snackbar.
        val told = viewModel.errorMessage.value!!
        // The real session is put back so requests after the failure work again.
        user.session = signedIn
        compose.waitUntil(30_000) { compose.onAllNodesWithText(told).fetchSemanticsNodes().isNotEmpty() }
        // NotificationInboxSubmitCoroutine clears it once the snackbar is gone.
        compose.waitUntil(30_000) { viewModel.errorMessage.value == null }
    }

    @Test
    fun deletingTheSelectionRemovesItsNotification() {
        val viewModel = inboxWithOneUnread(UUID.randomUUID().toString())
        compose.setThemed { NotificationInbox(viewModel, {}, {}) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Hello inbox").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hello inbox").performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Dismiss").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Hello inbox").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aNotificationGoneFromTheServerLeavesTheSelectionOnRetry() {
        val user = BackendUser()
        val goneId = UUID.randomUUID().toString()
        user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Kept one"}""")
        user.insertRow("notifications", """{"id":"$goneId","user_id":"${user.id}","type":"message","title":"Gone one"}""")
        val repository = DefaultNotificationRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(),
            MainThreadDispatchers, CoroutineScope(SupervisorJob()))
        compose.setThemed { NotificationInbox(NotificationInboxViewModel(repository, appComponent().tokenStoreLazy.get()), {}, {}) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Gone one").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gone one").performTouchInput { longClick() }
        // The list is scrolled so the second row can be tapped, which adds it to the selection and
        // makes the count Clear (2).
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kept one"))
        compose.onNodeWithText("Kept one").performClick()
        compose.onNodeWithText("Clear (2)").assertExists()
        // The row is deleted straight through the REST endpoint, outside the repository, so the
        // screen still holds it.
        runBlocking { user.client.delete(BackendStandIn.url + "/rest/v1/notifications?id=eq.$goneId") }
        compose.onNodeWithContentDescription("Retry").performClick()
        // After Retry the selection keeps only the row that still exists, so the count drops to
        // Clear (1).
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Clear (1)").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun loadOlderUpdatesFetchesTheNextPage() {
        val user = BackendUser()
        // 51 rows are one more than the 50 the first load is expected to hold.
        repeat(51) { user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Note $it"}""") }
        val repository = DefaultNotificationRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(),
            MainThreadDispatchers, CoroutineScope(SupervisorJob()))
        val viewModel = NotificationInboxViewModel(repository, appComponent().tokenStoreLazy.get())
        // Counts the list inside a Success state, and gives null for any other state.
        val loaded = { ((viewModel.uiState.value as? GroupsUiState.Success<*>)?.data as? List<*>)?.size }
        compose.setThemed { NotificationInbox(viewModel, {}, {}) }
        assertTrue(until(30) { loaded() == 50 })
        // The list is scrolled until the Load older updates row at its end is composed.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Load older updates"))
        compose.onNodeWithText("Load older updates").performClick()
        // The next page adds the one remaining row.
        assertTrue(until(30) { loaded() == 51 })
    }
}

/**
 * The repository's work kept on the main thread. The compose test runs the screen's collectors unconfined, so a
 * flow set on an IO thread would recompose the screen from that thread, racing the main thread's frames.
 */
private object MainThreadDispatchers : AppDispatchers {
    /**
     * io and cpu both hand back Dispatchers.Main, so whichever the repository picks runs on the
     * main thread.
     */
    override val io = Dispatchers.Main
    override fun cpu() = Dispatchers.Main
}
