package app.chat.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.settings.AccountPrivacyScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.setSettingsPage
import testing.until

@RunWith(RobolectricTestRunner::class)
class MessageRequestsTest {
    @get:Rule val compose = createComposeRule()
    private val setup = ChatViewModelTest()

    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aTextFromAStrangerIsARequestTheReaderAccepts() {
        val (sender, reader) = BackendUser() to BackendUser()
        setup.send(setup.chatViewModel(sender, setup.chat(sender, reader)), "Hello stranger")
        compose.setSettingsPage(reader) { vm, state -> AccountPrivacyScreen(vm, state, PaddingValues()) }
        compose.onNodeWithText("Message requests").performScrollTo().performClick()
        assertTrue(shown("Hello stranger"))
        compose.onNodeWithText("Accept").performClick()
        // Read again from the stand-in: the answered request is gone.
        assertTrue(shown("No pending requests"))
    }
}
