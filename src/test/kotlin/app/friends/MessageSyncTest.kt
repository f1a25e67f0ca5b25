/*
 * Drives ChatViewModel instances and ChatScreen, built through ChatViewModelTest helpers, against
 * BackendUser accounts. The four cases are: a send that fails while the session is refused and
 * then succeeds from its retry mark; another member's message synced and marked read; the schedule
 * dialog refusing empty input; and a message fed in through applyRemoteInsert appearing on screen.
 * Server state is read back through REST rows, serverMessages and a direct GET. Waits use until
 * and waitUntil with 30-second limits, and the Robolectric main looper is idled inside some waits
 * so posted UI work runs.
 */
package app.friends

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.chat.presentation.ChatScreen
import app.chat.presentation.ChatViewModelTest
import app.solronix.core.model.MessageStatus
import app.solronix.core.network.dto.MessageInsert
import app.solronix.core.network.dto.MessageRow
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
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
import testing.rows
import testing.until

@RunWith(RobolectricTestRunner::class)
class MessageSyncTest {
    @get:Rule val compose = createComposeRule()
    /**
     * One ChatViewModelTest instance serves only as a helper here, for building chats and view
     * models, sending, and reading server messages.
     */
    private val setup = ChatViewModelTest()

    @Test
    fun aFailedTextIsSentAgainFromItsRetry() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        // The chat's start-up (its sync and read mark) ends before the session is refused.
        check(until(30) { user.rows("chat_reads", "chat_id=eq.$chat") != "[]" })
        val session = user.session!!
        // Both tokens are replaced, so the send can't recover by refreshing; the real session is
        // kept in session and restored below.
        user.session = session.copy(accessToken = "revoked", refreshToken = "revoked")
        vm.inputText.value = "Hello again"
        vm.sendMessage()
        // The refused send is left to the outbox, whose last attempt gives up (MessageSendWorker's cleanup).
        val id = { vm.messages.value.firstOrNull()?.id }
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // The unique work name is "gaga_message_send_" followed by the message id; finding work
        // under it shows the send was handed to WorkManager.
        check(until(30) { id() != null && work.getWorkInfosForUniqueWork("gaga_message_send_" + id()).get().isNotEmpty() })
        // The outbox stops (else its 10 s backoff retry sends the text once the session is back).
        work.cancelUniqueWork("gaga_message_send_" + id()).result.get()
        // leaveConversation receives the message id and runs blocking, so it finishes before the
        // session is restored.
        runBlocking { vm.messageRepository.leaveConversation(id()!!) }
        // The real session returns before the screen opens, so the retry tap below can reach the
        // server.
        user.session = session
        compose.setThemed { ChatScreen({}, {}, vm) }
        // Idling the main looper on each poll runs posted work so the failed mark can appear;
        // useUnmergedTree finds the description on an inner node.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithContentDescription("Failed, tap to retry", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Failed, tap to retry", useUnmergedTree = true).performClick()
        // single() also requires exactly one message in the list, so the retry must not add a
        // second copy.
        until(30) { vm.messages.value.single().status == MessageStatus.SENT }
        // The server holding the text exactly once shows that the cancelled outbox work did not
        // also send it.
        assertEquals(listOf("Hello again"), setup.serverMessages(user, chat).map { it.body })
    }

    @Test
    fun openingTheChatSyncsTheOthersMessagesAndMarksThemDeliveredThenRead() {
        val (sender, reader) = BackendUser() to BackendUser()
        // setup.chat is given both users, and each gets their own view model on the same chat id.
        val chat = setup.chat(sender, reader)
        setup.send(setup.chatViewModel(sender, chat), "Hi")
        val opened = setup.chatViewModel(reader, chat)
        // Read receipts are on by default, so the read mark follows the delivered one at once.
        until(30) { opened.messages.value.firstOrNull()?.status == MessageStatus.READ }
        assertEquals(listOf("Hi"), opened.messages.value.map { it.text })
        val rest = SupabaseRestApi(reader.client, reader.config, reader.store)
        // The GET selects only status and delivered_at for the chat's messages, with
        // rest.buildRequest applied to the request builder first.
        val row = runBlocking { reader.client.get("${reader.config.restUrl}/messages?conversation_id=eq.$chat&select=status,delivered_at") { rest.buildRequest(this) }.bodyAsText() }
        // The row text doubles as the failure message. The regex accepts delivered_at as a number
        // with or without a space after the colon, as in "delivered_at":17 or "delivered_at": 17.
        assertTrue(row, row.contains("\"read\"") && Regex("\"delivered_at\": ?\\d+").containsMatchIn(row))
    }

    @Test
    fun anEmptyInputIsNotScheduledAndATypedOneIs() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        compose.setThemed { ChatScreen({}, {}, vm) }
        compose.onNodeWithContentDescription("Schedule message").performClick()
        compose.onNodeWithText("Schedule").performClick()
        // With the input still empty, the first Schedule tap must produce the refusal text, and OK
        // then closes it before typing.
        until(30) { compose.onAllNodesWithText("Type a message before scheduling it.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithTag("chat-message-input").performTextInput("Later")
        compose.onNodeWithContentDescription("Schedule message").performClick()
        compose.onNodeWithText("Schedule").performClick()
        // until waits for any scheduled message; the assert then requires it to be the only
        // message, with the text "Later".
        until(30) { vm.messages.value.any { it.status == MessageStatus.SCHEDULED } }
        assertEquals(listOf("Later" to MessageStatus.SCHEDULED), vm.messages.value.map { it.text to it.status })
    }

    @Test
    fun aMessageArrivingByRealtimeShowsInTheOpenChat() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = setup.chat(sender, reader)
        setup.send(setup.chatViewModel(sender, chat), "Hi")
        val vm = setup.chatViewModel(reader, chat)
        compose.setThemed { ChatScreen({}, {}, vm) }
        // The first message must be on screen before the live one is inserted, so the later wait
        // covers only the new row.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Hi").fetchSemanticsNodes().isNotEmpty() }
        // The sender inserts the row directly through REST, outside the reader's view model, so
        // the reader gets it only from applyRemoteInsert.
        val row = runBlocking { SupabaseRestApi(sender.client, sender.config, sender.store).insertMessage(MessageInsert(chat, sender.id, null, "text", "Live one", null, null, null, "live-$chat", null)) }
        // The inserted record as realtime hands it on.
        runBlocking { vm.messageRepository.applyRemoteInsert(Json.encodeToJsonElement(MessageRow.serializer(), row).jsonObject) }
        // The main looper is idled on each poll so the repository's update can reach the composed
        // list.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Live one").fetchSemanticsNodes().isNotEmpty() }
    }
}
