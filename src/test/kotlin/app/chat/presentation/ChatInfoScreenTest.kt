/*
 * Holds two Robolectric UI tests for the chat info screen and the media pane. The first builds the
 * data stack by hand for a BackendUser: an in-memory Room database, REST and auth APIs, and a
 * message repository that stores one text. It then builds a ChatInfoViewModel whose
 * SavedStateHandle names that conversation, renders the screen, and clicks Clear chat and Confirm.
 * The test waits for the repository's flow to come back empty and for the "Chat cleared" text. The
 * second test serves a thumbnail and checks that ImagePane, given a video message, fetches that
 * thumbnail.
 */
package app.chat.presentation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.solronix.navigation.ActiveCallRouteNavigator
import app.solronix.navigation.NavigateQrWalletAction
import app.solronix.network.ActionDispatch
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.ChatStreamSource
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.friends.RequestSource
import app.friends.WalletDataSource
import app.chat.ui.ImagePane
import app.preferences.OnboardingPreferences
import app.preferences.SettingsPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.database.GagaDatabase
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.sync.WorkManagerOutboxScheduler
import app.util.UuidGenerator
import chatlayout.ChatLayout
import dispatch.DefaultDispatchers
import firebase.FirebaseEnvironment
import firebase.FirebaseTokenConfig
import firebase.FirebaseTransportConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.servedPhoto
import testing.waitUntilFetched
import theme.AppTheme
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatInfoScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun clearChatRemovesTheStoredMessages() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val user = BackendUser()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // allowMainThreadQueries lets the test thread read the database inside runBlocking without
        // Room's main-thread check rejecting the query.
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val io = DefaultDispatchers()
        val settings = SettingsPreferences(context, user.store, rest)
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, io, user.logger, context, db, user.config)
        val messages = DefaultMessageRepository(db.messageDao(), db.conversationDao(), db.syncStateDao(), rest, WorkManagerOutboxScheduler(context),
            UuidGenerator(), user.clock, io, FirebaseTokenConfig(FirebaseEnvironment(), FirebaseTransportConfig()), MainScope(), settings)
        val chat = "c-" + user.id
        // Stores one text message, with id m-1, before the view model exists.
        runBlocking { messages.sendText(chat, user.id, "", "Hello", "m-1", null) }
        // check throws at once if the message never reached the local store, so a later empty
        // result can only come from Clear chat.
        check(runBlocking { messages.observeMessages(50, chat).first() }.isNotEmpty())
        // Builds a dynamic proxy whose every call throws error("unused"), for dependencies the
        // clear path is not expected to touch. If one is called, the test fails with that error.
        // Proxy only implements interfaces, so type must be an interface.
        fun <T> unused(type: Class<T>) = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> error("unused") })
        // The conversationId entry gives the view model its chat id, the way a navigation argument
        // would.
        val vm = ChatInfoViewModel(SavedStateHandle(mapOf("conversationId" to chat)), messages,
            DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), rest, UuidGenerator(), user.clock, io, db.syncStateDao()),
            unused(ChatStreamSource::class.java), auth, unused(RequestSource::class.java), unused(WalletDataSource::class.java), rest)
        compose.setContent {
            // Fixes a light theme, font scale 1 and the English language tag, so the English
            // labels looked up below are the ones rendered.
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                val nav = rememberNavController()
                // Renders the info screen content with this view model and with navigators built
                // on a remembered nav controller. invoke receives the current composer, so the
                // content composes in place.
                ScreenContentLambda({}, ActiveCallRouteNavigator(nav), ActionDispatch(nav, 7), NavigateQrWalletAction(nav, 1), vm, 0).invoke(currentComposer, 0)
            }
        }
        // Clear chat asks for confirmation first, so Confirm must be clicked next.
        compose.onNodeWithText("Clear chat").performClick()
        compose.onNodeWithText("Confirm").performClick()
        // Polls the repository's flow for up to 10 s rather than the UI, so the check is that the
        // stored rows are gone, not merely hidden.
        compose.waitUntil(10_000) { runBlocking { messages.observeMessages(50, chat).first().isEmpty() } }
        compose.onNodeWithText("Chat cleared").assertExists()
    }

    @Test
    fun aSharedVideoOpensOnItsThumbnail() = servedPhoto("/thumb.png") { thumbnail ->
        val video = Message(id = "v-1", chatId = "chat", senderId = "friend", type = MessageType.VIDEO, createdAt = 0L, status = MessageStatus.SENT,
            mediaUrl = thumbnail.replace("thumb.png", "clip.mp4"), thumbnailUrl = thumbnail)
        compose.setContent { ImagePane(video) {} }
        compose.waitUntilFetched(thumbnail)
    }
}
