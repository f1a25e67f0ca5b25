/*
 * Builds real ChatViewModel and ChatInfoViewModel instances wired to an in-memory Room database
 * and to a BackendUser's REST and realtime clients. It tests the view model's sending, opening,
 * paging, scheduling and typing behaviour. Other test classes also use it as a helper: chat
 * creates a conversation on the server, chatViewModel and infoViewModel assemble the object graph,
 * send and waitFor drive the main looper until a condition holds, and serverMessages reads rows
 * back. Interfaces that the tested paths never reach are filled with dynamic proxies that throw on
 * any call.
 */
package app.chat.presentation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.Analytics
import api.RealtimeApi
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.friends.DefaultMessageRepository2
import app.friends.DefaultOutboxRepository
import app.friends.DefaultSavedMessagesRepository
import app.friends.DefaultSavedPlacesRepository
import app.friends.WalletDataSource
import app.friends.ApiRepository
import app.friends.ChatStreamSource
import app.network.ConnectivityMonitor
import app.preferences.ExpandedSettingsPreferences
import app.preferences.OnboardingPreferences
import app.preferences.SettingsCenterPreferences
import app.preferences.SettingsPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.database.GagaDatabase
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.storage.StorageClient
import app.solronix.sync.WorkManagerOutboxScheduler
import app.util.UuidGenerator
import call.CallRinger
import dispatch.DefaultDispatchers
import firebase.FirebaseEnvironment
import firebase.FirebaseTokenConfig
import firebase.FirebaseTransportConfig
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.TransientPreferences
import repository.AnalyticsRepository
import sound.SoundPlayer
import testing.BackendUser
import testing.insertRow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import testing.useWorkers
import app.solronix.sync.workers.ScheduledMessageWorker
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.runBlocking
import app.solronix.core.network.dto.ConversationInsert
import app.solronix.core.network.dto.MessageInsert
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /** [user]'s view model of [chat], a chat of the stand-in. */
    fun chatViewModel(user: BackendUser, chat: String, transient: TransientPreferences = TransientPreferences()): ChatViewModel {
        // Each call builds a fresh in-memory database, so two view models of one chat share only
        // the server and the TransientPreferences they are handed.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // Room refuses queries on the main thread unless allowed, and these tests run the app's
        // work by idling the main looper.
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val io = DefaultDispatchers()
        val settings = SettingsPreferences(context, user.store, rest)
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, io, user.logger, context, db, user.config)
        // Any call on this WalletDataSource proxy throws, so a test that reaches the wallet fails
        // at once.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletDataSource::class.java)) { _, _, _ -> error("unused") }
        // One message repository instance goes both to the view model and to the outbox
        // repository, so text sends and uploads update the same message store.
        val messages = DefaultMessageRepository(db.messageDao(), db.conversationDao(), db.syncStateDao(), rest, WorkManagerOutboxScheduler(context),
            UuidGenerator(), user.clock, io, FirebaseTokenConfig(FirebaseEnvironment(), FirebaseTransportConfig()), MainScope(), settings)
        // The settings center wraps the expanded settings and the plain settings, and one instance
        // is passed to both the outbox and the view model.
        val center = SettingsCenterPreferences(ExpandedSettingsPreferences(context), settings)
        // The arguments are positional. The conversation id reaches the view model only through
        // the conversationId key of the SavedStateHandle.
        return ChatViewModel(
            CallRinger(context, settings, user.logger), Any(), rest, RealtimeApi(user.config, user.store, user.refresher),
            SavedStateHandle(mapOf("conversationId" to chat)), messages,
            DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), rest, UuidGenerator(), user.clock, io, db.syncStateDao()),
            DefaultMessageRepository2(db.conversationMemberDao(), rest, user.clock, io),
            DefaultOutboxRepository(context, db.messageDao(), db.pendingUploadDao(), StorageClient(user.client, user.config, user.store), messages,
                UuidGenerator(), user.clock, io, WorkManagerOutboxScheduler(context), center, ConnectivityMonitor(context), MainScope()),
            AnalyticsRepository(Analytics(io, user.logger)),
            auth, DefaultSavedMessagesRepository(rest, auth, io, MainScope()), unused as WalletDataSource,
            DefaultSavedPlacesRepository(db.savedPlaceDao(), auth, io), ConnectivityMonitor(context), settings,
            center, transient, SoundPlayer(context, settings), context,
        )
    }

    /** The chat info view model beside [vm] (report and block), of [vm]'s user. */
    fun infoViewModel(user: BackendUser, vm: ChatViewModel): ChatInfoViewModel {
        // The info view model gets a database of its own, apart from vm's, while members are read
        // through vm's privacyApi.
        val db = Room.inMemoryDatabaseBuilder(vm.context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val members = DefaultMessageRepository2(db.conversationMemberDao(), vm.privacyApi, user.clock, DefaultDispatchers())
        // A generic form of the throwing proxy, cast to the requested interface so it can fill any
        // such parameter.
        fun <T> unused(type: Class<T>) = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> error("unused") })
        return ChatInfoViewModel(SavedStateHandle(mapOf("conversationId" to vm.conversationId)), vm.messageRepository, vm.friendsRepository,
            unused(ChatStreamSource::class.java), vm.authRepository, ApiRepository(vm.privacyApi, vm.authRepository, members, DefaultDispatchers()),
            unused(WalletDataSource::class.java), vm.privacyApi)
    }

    /** A chat of [users] on the stand-in, made by the first. */
    fun chat(vararg users: BackendUser) = "c-" + UUID.randomUUID().also { id ->
        runBlocking { SupabaseRestApi(users[0].client, users[0].config, users[0].store).insertConversation(ConversationInsert("c-$id", users[0].id, users.map { it.id })) }
    }

    /** The chat's rows on the stand-in, newest first. */
    fun serverMessages(user: BackendUser, chat: String) = runBlocking { SupabaseRestApi(user.client, user.config, user.store).fetchMessages(chat) }

    /** [vm]'s user sends [text] and waits until it is on the server. */
    fun send(vm: ChatViewModel, text: String): Message {
        // Sending goes through the composer's input state, so the same trimming and blank checks
        // apply as in the UI.
        vm.inputText.value = text
        vm.sendMessage()
        waitFor { vm.messages.value.any { it.text == text && it.status == MessageStatus.SENT } }
        // Messages are kept newest first, so first returns the latest message with this text.
        return vm.messages.value.first { it.text == text }
    }

    /**
     * Polls done every 50 ms for at most 10 s, idling the main looper on each turn so posted work
     * runs. On timeout it returns quietly and leaves the failure to the caller's assertion.
     */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun sentTextReachesTheServerAndShowsInTheListAndBlankInputSendsNothing() {
        val user = BackendUser()
        val vm = chatViewModel(user, chat(user))
        // Blank input sends nothing.
        vm.inputText.value = "   "
        vm.sendMessage()
        // Leading and trailing spaces are trimmed, so the stored text is Hello there.
        vm.inputText.value = "  Hello there "
        vm.sendMessage()
        waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        val sent = vm.messages.value.single()
        assertEquals("Hello there" to MessageStatus.SENT, sent.text to sent.status)
    }

    @Test
    fun openingTheChatShowsTheOthersText() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = chat(sender, reader)
        val vm = chatViewModel(sender, chat)
        vm.inputText.value = "Hi"
        vm.sendMessage()
        waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        // The reader's view model has its own empty database, so the text it shows can only have
        // come from the server.
        val opened = chatViewModel(reader, chat)
        waitFor { opened.messages.value.isNotEmpty() }
        assertEquals(listOf("Hi"), opened.messages.value.map { it.text })
    }

    /** A text whose extras hold a null poll (as another client may send it) still opens with the chat (ConversationMapper). */
    @Test
    fun aTextWithANullPollStillShows() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = chat(sender, reader)
        // The row is inserted as raw JSON with extras.poll set to null, which bypasses the app's
        // own insert types.
        sender.insertRow("messages", """{"conversation_id":"$chat","sender_id":"${sender.id}","type":"text","body":"Hi","extras":{"poll":null}}""")
        val opened = chatViewModel(reader, chat)
        waitFor { opened.messages.value.isNotEmpty() }
        assertEquals(listOf("Hi"), opened.messages.value.map { it.text })
    }

    @Test
    fun scrollingUpLoadsTheOlderPage() {
        val user = BackendUser()
        val chat = chat(user)
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // Sixty rows are inserted with a 2 ms pause between inserts.
        runBlocking { repeat(60) { rest.insertMessage(MessageInsert(chat, user.id, null, "text", "m$it", null, null, null, "m$it-$chat", null)); Thread.sleep(2) } }
        val vm = chatViewModel(user, chat)
        // Opening the chat loads a first page of 50 rows, leaving 10 older ones.
        waitFor { vm.messages.value.size == 50 }
        vm.loadOlder()
        waitFor { vm.messages.value.size == 60 }
        // After the older page the oldest row m0 is last, and hasMoreMessages is false because no
        // rows are left.
        assertEquals("m0" to false, vm.messages.value.last().text to vm.hasMoreMessages.value)
    }

    @Test
    fun aScheduledTextWaitsForItsTimeIsEditedAndIsThenSent() {
        val user = BackendUser()
        val chat = chat(user)
        lateinit var vm: ChatViewModel
        // The worker factory uses vm's repository, and vm is lateinit because it is assigned only
        // after the factory is installed.
        useWorkers { c, params -> ScheduledMessageWorker(c, params, vm.messageRepository) }
        vm = chatViewModel(user, chat)
        vm.inputText.value = "Later"
        // The message is scheduled 60 s ahead, so it stays local until the looper is advanced past
        // that time.
        vm.schedule(System.currentTimeMillis() + 60_000)
        waitFor { vm.messages.value.any { it.status == MessageStatus.SCHEDULED } }
        val scheduled = vm.messages.value.single()
        assertEquals("Later" to MessageStatus.SCHEDULED, scheduled.text to scheduled.status)
        // While scheduled, nothing may reach the server.
        assertEquals(0, serverMessages(user, chat).size)
        // The unique work name is the scheduled prefix followed by the message id, so each
        // scheduled message has its own work.
        fun work() = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("gaga_scheduled_send_" + scheduled.id).get()
        waitFor { work().isNotEmpty() }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work().map { it.state })
        // Edited before its time (the sheet's Edit), it goes out as edited.
        vm.editMessage(scheduled)
        vm.inputText.value = "Later on"
        vm.sendMessage()
        waitFor { vm.messages.value.single().text == "Later on" }
        // At its time (the work waits for a network) the worker sends it.
        testing.network(true)
        // Advances the main looper's clock 61 s, one second past the scheduled time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        waitFor { serverMessages(user, chat).isNotEmpty() && vm.messages.value.single().status == MessageStatus.SENT }
        // The server must hold only the edited text.
        assertEquals(listOf("Later on"), serverMessages(user, chat).map { it.body })
        assertEquals(MessageStatus.SENT, vm.messages.value.single().status)
    }

    @Test
    fun typingReachesTheServerOnlyWhileTheTypingIndicatorIsOn() {
        val user = BackendUser()
        val chat = chat(user)
        val vm = chatViewModel(user, chat)
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        fun typing() = runBlocking {
            // Reads this chat's typing_status row with a raw GET that uses the REST client's
            // request setup, and pulls out the is_typing value.
            val row = user.client.get("${user.config.restUrl}/typing_status?chat_id=eq.$chat") { rest.buildRequest(this) }.bodyAsText()
            Regex("\"is_typing\":\\s*(true|false)").find(row)?.groupValues?.get(1)
        }
        runBlocking { vm.messageRepository.setTyping(chat, user.id, true) }
        assertEquals("true", typing())
        // Turned off in privacy settings: a stop still goes out, a start doesn't.
        runBlocking { vm.settingsPreferences.savePrivacy(buildJsonObject { put("typing_indicator", false) }) }
        runBlocking { vm.messageRepository.setTyping(chat, user.id, false) }
        runBlocking { vm.messageRepository.setTyping(chat, user.id, true) }
        // The stop is still sent while the start after it is held back, so the server's row stays
        // false.
        assertEquals("false", typing())
    }
}
