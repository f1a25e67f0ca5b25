package app.calls2

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.calls.CallNotifier
import app.calls.LiveKitCallManager
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.preferences.OnboardingPreferences
import app.preferences.SettingsPreferences
import app.realtime.RealtimeMessage
import app.realtime.SupabaseRealtimeClient
import app.solronix.core.data.repository.DefaultCallRepository
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.database.GagaDatabase
import app.solronix.core.model.CallSignalKind
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.sync.WorkManagerOutboxScheduler
import app.util.UuidGenerator
import call.CallRinger
import chatlayout.ChatLayout
import dispatch.DefaultDispatchers
import firebase.FirebaseEnvironment
import firebase.FirebaseTokenConfig
import firebase.FirebaseTransportConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.SyncPreferences
import signaling.CallSignalingCoordinator
import testing.BackendUser
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class ActiveCallRouteTest {
    @get:Rule val compose = createComposeRule()

    // The compose clock alone doesn't run the view model's posts to the main looper.
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun callFromAChatRingsThePeerAndConnectsWhenItAnswers() {
        connectedCall().second.disconnect()
    }

    @Test
    fun muteReachesThePeerInTheRoom() {
        val peer = connectedCall().second
        compose.onNodeWithText("Mute").performClick()
        compose.waitUntil(15_000) { idleMain(); peer.participants.value.singleOrNull()?.isMicrophoneEnabled == false }
        compose.onNodeWithText("Unmute").assertExists()
        peer.disconnect()
    }

    /** A calls B from their chat; B gets the ring, answers and joins the room; A's screen shows the running call. Returns A's view model and B's room. */
    private fun connectedCall(): Pair<CallViewModel, LiveKitCallManager> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val a = BackendUser()
        val b = BackendUser()
        val chat = "dm_${a.id}_${b.id}"
        val api = SupabaseRestApi(a.client, a.config, a.store)
        runBlocking { api.ensureConversation(chat) }
        val io = CoroutineScope(Dispatchers.IO)
        val bRealtime = SupabaseRealtimeClient(b.client, b.config, b.logger, b.refresher)
        val bSignals = CallSignalingCoordinator(bRealtime, b.logger)
        val ring = io.async(start = CoroutineStart.UNDISPATCHED) { bSignals.incomingSignals.first { it.kind == CallSignalKind.RINGING } }
        runBlocking {
            val joined = io.async(start = CoroutineStart.UNDISPATCHED) { bRealtime.messages.filterIsInstance<RealtimeMessage.Subscribed>().first() }
            bSignals.start(io, b.id)
            withTimeout(10_000) { joined.await() }
        }
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val dispatchers = DefaultDispatchers()
        val settings = SettingsPreferences(context, a.store, api)
        val conversations = DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), api,
            UuidGenerator(), a.clock, dispatchers, db.syncStateDao())
        val auth = DefaultAuthRepository(SupabaseAuthApi(a.client, a.config), api, a.store, OnboardingPreferences(context), a.clock,
            dispatchers, a.logger, context, db, a.config)
        auth.currentState()
        val messages = DefaultMessageRepository(db.messageDao(), db.conversationDao(), db.syncStateDao(), api, WorkManagerOutboxScheduler(context),
            UuidGenerator(), a.clock, dispatchers, FirebaseTokenConfig(FirebaseEnvironment(), FirebaseTransportConfig()), GlobalScope, settings)
        val aSignals = CallSignalingCoordinator(SupabaseRealtimeClient(a.client, a.config, a.logger, a.refresher), a.logger)
        aSignals.start(io, a.id)
        val vm = CallViewModel(
            DefaultCallRepository(db.callSessionDao(), db.conversationMemberDao(), api, messages, conversations, auth, a.clock, dispatchers, SyncPreferences(context)),
            auth, conversations, LiveKitCallManager(context, api, a.config, a.logger), aSignals, CallNotifier(context, a.logger, api),
            CallRinger(context, settings, a.logger),
        )
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                ActiveCallRoute(chat, false, {}, vm)
            }
        }
        compose.waitUntil(15_000) { idleMain(); ring.isCompleted }
        val call = runBlocking { ring.await() }
        assertEquals(a.id to chat, call.callerId to call.conversationId)
        compose.onNodeWithText("Ringing…").assertExists()

        // B answers: accepts and joins the call's room; A connects.
        val bApi = SupabaseRestApi(b.client, b.config, b.store)
        val bRoom = LiveKitCallManager(context, bApi, b.config, b.logger)
        runBlocking {
            bSignals.send(a.id, CallSignalKind.ACCEPT, call.callId, chat, b.id)
            bRoom.prepareRoom()
            bRoom.join(call.callId, b.id, "B", false)
        }
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.phase == CallConnectionState.CONNECTED }
        compose.onNodeWithText("0:0", substring = true).assertExists()
        return vm to bRoom
    }
}
