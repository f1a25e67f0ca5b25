package app.friends

import androidx.test.core.app.ApplicationProvider
import app.chat.presentation.ChatViewModelTest
import app.solronix.core.model.MessageStatus
import app.solronix.core.network.rest.SupabaseRestApi
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.until

/** Its own class: the read receipts it turns on stay in the app's settings store for the JVM (MessageSyncTest expects them off). */
@RunWith(RobolectricTestRunner::class)
class MessageReadReceiptsTest {
    private val setup = ChatViewModelTest()

    @Test
    fun openingTheChatWithReadReceiptsOnMarksTheOthersMessagesRead() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = setup.chat(sender, reader)
        setup.send(setup.chatViewModel(sender, chat), "Hi")
        val rest = SupabaseRestApi(reader.client, reader.config, reader.store)
        val everyone = app.solronix.core.model.PrivacyAudience.EVERYONE
        runBlocking { app.preferences.SettingsPreferences(ApplicationProvider.getApplicationContext(), reader.store, rest).savePrivacy(everyone, everyone, everyone, true) }
        val opened = setup.chatViewModel(reader, chat)
        until(30) { opened.messages.value.firstOrNull()?.status == MessageStatus.READ }
        val row = runBlocking { reader.client.get("${reader.config.restUrl}/messages?conversation_id=eq.$chat&select=status") { rest.buildRequest(this) }.bodyAsText() }
        assertTrue(row, row.contains("\"read\""))
    }
}
