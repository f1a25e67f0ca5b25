package app.chat.presentation

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.solronix.core.model.User
import app.friends.syncConversations
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class MessageActionsTest {
    @get:Rule val compose = createComposeRule()
    private val setup = ChatViewModelTest()

    private fun show(vm: ChatViewModel) = compose.setContent {
        AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
    }

    @Test
    fun replyFromTheActionSheetAnswersTheMessage() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val question = setup.send(vm, "Question")
        show(vm)
        compose.onNodeWithText("Question").performTouchInput { longClick() }
        compose.onNodeWithText("Reply").performClick()
        compose.onNodeWithTag("chat-message-input").performTextInput("Answer")
        compose.onNodeWithContentDescription("Send message").performClick()
        setup.waitFor { setup.serverMessages(user, chat).size == 2 }
        assertEquals(question.remoteId, setup.serverMessages(user, chat).first { it.body == "Answer" }.replyToMessageId)
    }

    @Test
    fun copyFromTheActionSheetPutsTheTextOnTheClipboard() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        setup.send(vm, "Copy me")
        lateinit var clipboard: ClipboardManager
        compose.setContent {
            clipboard = LocalClipboardManager.current
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
        }
        compose.onNodeWithText("Copy me").performTouchInput { longClick() }
        compose.onNodeWithText("Copy").performClick()
        compose.waitForIdle()
        assertEquals("Copy me", clipboard.getText()?.text)
    }

    @Test
    fun anEditIsSavedOnTheServer() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        vm.editMessage(setup.send(vm, "Helo"))
        vm.inputText.value = "Hello"
        vm.sendMessage()
        setup.waitFor { vm.messages.value.single().text == "Hello" }
        assertEquals(listOf("Hello"), setup.serverMessages(user, chat).map { it.body })
    }

    @Test
    fun aReactionOfTheOtherUserReachesTheServerAndIsTakenBack() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = setup.chat(sender, reader)
        setup.send(setup.chatViewModel(sender, chat), "Hi")
        val vm = setup.chatViewModel(reader, chat)
        setup.waitFor { vm.messages.value.isNotEmpty() }
        vm.react(vm.messages.value.single(), "👍")
        setup.waitFor { setup.serverMessages(sender, chat).single().reactions?.containsKey("👍") == true }
        assertEquals("[\"${reader.id}\"]", setup.serverMessages(sender, chat).single().reactions!!["👍"].toString())
        setup.waitFor { vm.messages.value.single().reactions.isNotEmpty() }
        vm.react(vm.messages.value.single(), "👍")
        setup.waitFor { setup.serverMessages(sender, chat).single().reactions?.isEmpty() == true }
    }

    @Test
    fun deleteForMeKeepsTheServerRowAndDeleteForEveryoneRemovesIt() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        vm.deleteForMe(setup.send(vm, "Mine only"))
        setup.waitFor { vm.messages.value.isEmpty() }
        assertEquals(listOf("Mine only"), setup.serverMessages(user, chat).map { it.body })
        vm.deleteForEveryone(setup.send(vm, "Everyone"))
        setup.waitFor { vm.messages.value.isEmpty() && setup.serverMessages(user, chat).size == 1 }
        assertEquals(listOf("Mine only"), setup.serverMessages(user, chat).map { it.body })
    }

    @Test
    fun forwardSendsTheMessageToTheTickedChatAndContact() {
        val (me, other, contact) = Triple(BackendUser(), BackendUser(), BackendUser())
        val (source, target) = setup.chat(me) to setup.chat(me, other)
        val vm = setup.chatViewModel(me, source)
        val message = setup.send(vm, "Pass it on")
        // A contact without a chat with me gets a direct chat.
        val contacts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatStreamSource::class.java)) { _, _, _ -> flowOf(listOf(User(contact.id, "Contact"))) }
        val forward = ForwardViewModel(vm.friendsRepository, vm.messageRepository, contacts as ChatStreamSource, vm.authRepository)
        runBlocking { vm.friendsRepository.syncConversations(false) }
        forward.viewModelScope.launch { forward.destinations.collect {} }
        setup.waitFor { forward.destinations.value.any { it.conversationId == target } }
        forward.toggleSelection("chat:$target")
        forward.toggleSelection("user:${contact.id}")
        var sent = -1
        forward.send(message, source, forward.currentSession(), forward.selectedDestinationsFlow.value.toList()) { sent = it }
        setup.waitFor { sent >= 0 }
        assertEquals(2, sent)
        assertTrue(setup.serverMessages(other, target).any { it.body == "Pass it on" && it.senderId == me.id })
        assertEquals(listOf("Pass it on"), setup.serverMessages(contact, "dm_" + listOf(me.id, contact.id).sorted().joinToString("_")).map { it.body })
    }

    /** [user] long-presses [text] and picks [action] in the sheet. */
    private fun act(text: String, action: String) {
        compose.onNodeWithText(text).performTouchInput { longClick() }
        compose.onNodeWithText(action).performScrollTo().performClick()
    }

    /** A new user sends [text] in a new chat and picks [action] on it; gives the user. */
    private fun sentAndActed(text: String, action: String): BackendUser {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        setup.send(vm, text)
        show(vm)
        act(text, action)
        return user
    }

    @Test
    fun savePrivatelyKeepsACopyInTheSavedMessages() {
        val user = sentAndActed("Keep this", "Save privately")
        val saved = { runBlocking { SupabaseRestApi(user.client, user.config, user.store).getSavedMessages(user.id, 10) } }
        setup.waitFor { saved().isNotEmpty() }
        assertEquals(listOf("Keep this"), saved().map { it["text"]!!.jsonPrimitive.content })
    }

    @Test
    fun messageInfoShowsTheStateOfTheMessage() {
        sentAndActed("How is it", "Message info")
        compose.onNodeWithText("Status: sent", substring = true).assertExists()
    }

    @Test
    fun selectedMessagesAreDeletedTogether() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        listOf("One", "Two", "Three").forEach { setup.send(vm, it) }
        show(vm)
        act("One", "Select messages")
        compose.onNodeWithText("Two").performClick()
        compose.onNodeWithText("2 selected").assertExists()
        compose.onNodeWithContentDescription("Selection actions").performClick()
        compose.onNodeWithText("Delete").performClick()
        setup.waitFor { vm.messages.value.size == 1 }
        assertEquals(listOf("Three"), vm.messages.value.map { it.text })
    }
}
