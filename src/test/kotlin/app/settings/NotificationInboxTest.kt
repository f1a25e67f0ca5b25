package app.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.friends.DefaultNotificationRepository
import app.solronix.core.model.AppNotification
import app.solronix.core.network.rest.SupabaseRestApi
import dispatch.DefaultDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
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

    @Test
    fun aNotificationListsUnreadAndOpeningItMarksItRead() {
        val user = BackendUser()
        user.insertRow("notifications", """{"user_id":"${user.id}","type":"message","title":"Hello inbox","body":"From the test"}""")
        val repository = DefaultNotificationRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(),
            DefaultDispatchers(), CoroutineScope(SupervisorJob()))
        val viewModel = NotificationInboxViewModel(repository, appComponent().tokenStoreLazy.get())
        var opened: AppNotification? = null
        compose.setThemed { NotificationInbox(viewModel, {}) { opened = it } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello inbox").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1 unread").assertExists()
        compose.onNodeWithText("Hello inbox").performClick()
        compose.waitUntil(10_000) { viewModel.unreadCount.value == 0 }
        assertEquals("Hello inbox", opened?.title)
    }
}
