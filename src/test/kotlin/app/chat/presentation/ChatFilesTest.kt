/*
 * Drives the chat screen's file browser end to end under Robolectric. A first chat view model
 * sends two text files, Budget then Notes, so the user's chats hold file messages. A second chat
 * view model is then shown on ChatScreen, with a hand-built view model store that already holds
 * the browser's view model. Through the attach menu the test opens the browser, waits for both
 * names, narrows the list with a search, then picks Budget and sends it. It checks that this chat
 * ends up with exactly one sent FILE message.
 */
package app.chat.presentation

import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.friends.DefaultSavedMessagesRepository
import app.friends.MessagePageLoader
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import dispatch.DefaultDispatchers
import groups.GroupTesting
import java.io.File
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class ChatFilesTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theFilesBrowserListsFilesOfTheUsersChatsAndItsSearchNarrowsThem() {
        val setup = ChatViewModelTest()
        val user = GroupTesting()
        val other = setup.chatViewModel(user.user, setup.chat(user.user))
        listOf("Budget", "Notes").forEach { name ->
            other.sendMedia(Uri.fromFile(File(other.context.cacheDir, "$name.txt").apply { writeText(name) }), "file", name)
            // Each send is awaited before the next one starts, so the count of SENT messages is 1
            // after Budget and 2 after Notes.
            setup.waitFor { other.messages.value.count { it.status == MessageStatus.SENT } == if (name == "Budget") 1 else 2 }
        }
        val chat = setup.chatViewModel(user.user, setup.chat(user.user))
        // The sheet's view model, where the route's hiltViewModel() finds it.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // The key copies the default key that ViewModelProvider builds: that prefix plus the
        // class's canonical name. The lookup inside the route therefore returns this prebuilt
        // instance instead of creating one.
        owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + AttachmentBrowserViewModel::class.java.canonicalName,
            AttachmentBrowserViewModel(user.auth, user.friends, DefaultSavedMessagesRepository(user.rest, user.auth, DefaultDispatchers(), MainScope()),
                MessagePageLoader(user.rest, user.db.messageDao(), user.auth), user.rest))
        // CompositionLocalProvider points view model lookups in this composition at the hand-built
        // store.
        compose.setThemed { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ChatScreen({}, {}, chat) } }
        // Each click opens the next menu level, so Attach, then More attachments, then Select file
        // must go in this order.
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("More attachments").performClick()
        compose.onNodeWithText("Select file").performClick()
        // The search waits 300 ms (on the looper's clock) before it asks the stand-in.
        val shown = { name: String -> compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        // Turns until both names show; the assertTrue after it checks the same condition again.
        turnUntil { shown("Budget") && shown("Notes") }
        assertTrue(shown("Budget") && shown("Notes"))
        // The lowercase query "bud" must still match Budget, while Notes has to drop out of the
        // list.
        compose.onNodeWithContentDescription("Search files").performTextInput("bud")
        turnUntil { shown("Budget") && !shown("Notes") }
        assertTrue(shown("Budget") && !shown("Notes"))
        // The picked file is sent into this chat (ChatScreenContent2's sheet: its Send selected item, scrollToMessage).
        compose.onNodeWithText("Budget").performClick()
        compose.onNodeWithText("Send selected item").performClick()
        // First waits up to 30 s for the queued-attachment text, then separately for a SENT
        // message in this chat's view model.
        compose.waitUntil(30_000) { shown("Attachment added to the send queue") }
        compose.waitUntil(30_000) { chat.messages.value.any { it.status == MessageStatus.SENT } }
        // single() fails on zero or several messages, so this also proves the picked file was sent
        // just once.
        assertTrue(chat.messages.value.single().let { it.type == MessageType.FILE && it.status == MessageStatus.SENT })
    }
}
