/*
 * Checks message requests from both ends: the reader finds a stranger's text under Message
 * requests on the account privacy page and accepts it, and a sender who texts a stranger from the
 * chat screen sees the request notice. Chats and view models come from the shared
 * ChatViewModelTest helper, and results are polled because they arrive after each click.
 */
package app.chat.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.settings.AccountPrivacyScreen
import chatlayout.ChatLayout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.setSettingsPage
import testing.until
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class MessageRequestsTest {
    @get:Rule val compose = createComposeRule()
    private val setup = ChatViewModelTest()

    /**
     * Polls until a node shows the text and returns until's result for the test to assert.
     */
    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aTextFromAStrangerIsARequestTheReaderAccepts() {
        val (sender, reader) = BackendUser() to BackendUser()
        setup.send(setup.chatViewModel(sender, setup.chat(sender, reader)), "Hello stranger")
        // Renders the reader's account privacy page, with setSettingsPage supplying its view model
        // and state.
        compose.setSettingsPage(reader) { vm, state -> AccountPrivacyScreen(vm, state, PaddingValues()) }
        compose.onNodeWithText("Message requests").performScrollTo().performClick()
        assertTrue(shown("Hello stranger"))
        compose.onNodeWithText("Accept").performClick()
        // Read again from the stand-in: the answered request is gone.
        assertTrue(shown("No pending requests"))
    }

    @Test
    fun aTextToAStrangerFromTheChatScreenGoesAsAMessageRequest() {
        val (sender, reader) = BackendUser() to BackendUser()
        val vm = setup.chatViewModel(sender, setup.chat(sender, reader))
        // Same theme settings as the chat tests, so the English labels match.
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) } }
        compose.onNodeWithTag("chat-message-input").performTextInput("Hello stranger")
        compose.onNodeWithContentDescription("Send message").performClick()
        // Instead of sending normally, the screen shows the request notice.
        assertTrue(shown("Message request sent. Media and calls require acceptance and caller permission."))
    }
}
