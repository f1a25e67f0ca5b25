package profile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.preferences.SettingsPreferences
import app.solronix.core.network.dto.UserRow
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.until

@RunWith(RobolectricTestRunner::class)
class PlainProfileScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun anotherUsersProfileShowsThemAndOpensAChat() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester")) }
        val u = ada.user
        val viewModel = ProfileViewModel(ada.context, SavedStateHandle(mapOf("userId" to bo.user.id)), ada.members, ada.conversations, ada.friends,
            ada.auth, ada.rest, StorageClient(u.client, u.config, u.store), ada.sessionStore(), SettingsPreferences(ada.context, u.store, ada.rest), DefaultDispatchers())
        var chat: String? = null
        compose.setThemed { PlainProfileScreen({}, { chat = it }, {}, viewModel) }
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithText("Bo Tester").assertExists()
        compose.onNodeWithText("Message").performClick()
        assertTrue(until { chat != null })
        assertTrue(chat!!.isNotBlank())
    }
}
