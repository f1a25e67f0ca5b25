package app.chat.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.solronix.core.model.MessageStatus
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import theme.AppTheme
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import testing.setThemed
import testing.until

@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun typedTextIsSentAndShownInTheList() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
        }
        compose.onNodeWithTag("chat-message-input").performTextInput("Hello from the screen")
        compose.onNodeWithContentDescription("Send message").performClick()
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        assertEquals(listOf("Hello from the screen" to MessageStatus.SENT), vm.messages.value.map { it.text to it.status })
        compose.onNodeWithText("Hello from the screen").assertExists()
    }

    @Test
    fun searchShowsOnlyTheMessagesHoldingTheQuery() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        setup.send(vm, "Apples at noon")
        setup.send(vm, "Bananas later")
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
        }
        compose.onNodeWithContentDescription("Search messages").performClick()
        compose.onNodeWithTag("chat-search-input").performTextInput("apple")
        setup.waitFor { vm.searchResults.value != null }
        compose.onNodeWithText("Apples at noon").assertExists()
        compose.onNodeWithText("Bananas later").assertDoesNotExist()
    }

    @Test
    fun aLinkInAMessageShowsItsPagePreview() {
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/walk") { ex ->
                val html = "<html><head><title>x</title><meta property=\"og:title\" content=\"Harbour walk\"><meta content=\"Walks\" property=\"og:site_name\"></head></html>".toByteArray()
                ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                ex.sendResponseHeaders(200, html.size.toLong())
                ex.responseBody.use { it.write(html) }
            }
            start()
        }
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        setup.send(vm, "See http://127.0.0.1:${page.address.port}/walk")
        compose.setThemed { ChatScreen({}, {}, vm) }
        until { compose.onAllNodesWithText("Harbour walk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Walks").assertExists()
        page.stop(0)
    }
}
