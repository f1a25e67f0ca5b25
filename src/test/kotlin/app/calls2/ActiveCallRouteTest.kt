/*
 * Exercises the call screens under Robolectric with two real backend test users, A and B, who
 * share one direct chat. callViewModel builds a CallViewModel for a user from real repositories
 * over a fresh in-memory Room database, plus a signaling coordinator already subscribed to the
 * realtime channel. ringing shows A's outgoing route above B's incoming one; connectedCall instead
 * has B accept and join the room by hand so A's screen reaches a running call. The tests cover
 * muting, answering, declining, the no-answer timeout, call rows and chat messages, the foreground
 * service, video tiles, details, audio routing, picture-in-picture, the call history list and the
 * microphone permission panel.
 */
package app.calls2

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.solronix.ui2.ClickHandler
import androidx.core.app.ActivityOptionsCompat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import app.calls.CallNotifier
import app.calls.CallStatus2
import app.chat.presentation.ChatViewModelTest
import app.solronix.MainActivity
import app.solronix.core.model.MessageType
import app.solronix.feature.calls.call.ActiveCallService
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
import android.view.KeyEvent
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import preferences.SyncPreferences
import signaling.CallSignal
import signaling.CallSignalingCoordinator
import testing.BackendUser
import testing.rows
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class ActiveCallRouteTest {
    @get:Rule val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Runs the coroutines that wait for signals off the main thread, so runBlocking on the test
     * thread can await them.
     */
    private val io = CoroutineScope(Dispatchers.IO)
    private val a = BackendUser()
    private val b = BackendUser()
    /**
     * The direct chat's id, built from both user ids in A-then-B order; ensureConversation creates
     * it on the server whenever a user's view model is built.
     */
    private val chat = "dm_${a.id}_${b.id}"

    // The compose clock alone doesn't run the view model's posts to the main looper.
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun muteReachesThePeerInTheRoom() {
        val peer = connectedCall().second
        compose.onNodeWithText("Mute").performClick()
        // peer is B's room manager; A's microphone flag turning false there shows the mute crossed
        // the room and did not just change the local button, which then reads Unmute.
        compose.waitUntil(15_000) { idleMain(); peer.participants.value.singleOrNull()?.isMicrophoneEnabled == false }
        compose.onNodeWithText("Unmute").assertExists()
        peer.disconnect()
    }

    @Test
    fun ringShowsOnTheCalleeWhoAnswersBothConnectAndOnceItEndsBothHistoriesListTheCall() {
        val (caller, callee) = ringing()
        compose.onNodeWithText("Answer").performClick()
        // Both view models must reach CONNECTED before either side hangs up.
        compose.waitUntil(15_000) { idleMain(); listOf(caller, callee).all { it.uiState.value.phase == CallConnectionState.CONNECTED } }
        // There are two End buttons, one per screen; index 1 in tree order is the one in the lower
        // box, which holds B's screen.
        compose.onAllNodesWithText("End")[1].performClick()
        // End is followed by End call, so hanging up takes two presses.
        compose.onNodeWithText("End call").performClick()
        compose.waitUntil(15_000) { idleMain(); caller.uiState.value.phase == CallConnectionState.ENDED }
        // History is reloaded explicitly on both sides instead of being waited for on screen.
        listOf(caller, callee).forEach { it.refreshHistory() }
        val call = caller.uiState.value.callId
        compose.waitUntil(15_000) { idleMain(); listOf(caller, callee).all { it.uiState.value.history.singleOrNull()?.id == call } }
        // The same call is listed as outgoing for A and incoming for B.
        assertEquals(listOf(true, false), listOf(caller, callee).map { it.uiState.value.history.single().isOutgoing })
    }

    @Test
    fun aDeclinedCallEndsOnBothSides() {
        val (caller, _) = ringing()
        // onNodeWithText requires a single match, so exactly one Decline exists, on B's incoming
        // screen.
        compose.onNodeWithText("Decline").performClick()
        compose.waitUntil(15_000) { idleMain(); caller.uiState.value.phase == CallConnectionState.ENDED }
        // Both stacked screens show the ended state.
        compose.onAllNodesWithText("Call ended").assertCountEquals(2)
    }

    @Test
    fun aCallNobodyAnswersEndsAfter45SecondsWithNoAnswer() {
        val (caller, callee) = ringing()
        // Advances the main looper's clock by 46 seconds, one more than the 45 in the test's name,
        // so a ring timeout posted there fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46))
        compose.waitUntil(15_000) { idleMain(); listOf(caller, callee).all { it.uiState.value.phase == CallConnectionState.ENDED } }
        // The ended call names its reason as No answer.
        compose.onNodeWithText("No answer").assertExists()
    }

    @Test
    fun aCallThatEndsEndsItsRowAndShowsItsMessageInBothChats() {
        val (vm, peer) = connectedCall()
        val call = vm.uiState.value.callId!!
        compose.onNodeWithText("End").performClick()
        compose.onNodeWithText("End call").performClick()
        // Polls A's call_history row over REST until its JSON holds status ended; the regex allows
        // spaces after the colon.
        compose.waitUntil(15_000) { idleMain(); Regex("\"status\": *\"ended\"").containsMatchIn(a.rows("call_history", "id=eq.$call")) }
        val chats = ChatViewModelTest()
        // Reuses ChatViewModelTest's helpers: first the server must hold the chat message, then
        // each user's local chat view model is checked.
        chats.waitFor { chats.serverMessages(a, chat).isNotEmpty() }
        listOf(a, b).map { chats.chatViewModel(it, chat) }.forEach { chatVm ->
            chats.waitFor { chatVm.messages.value.any { it.type == MessageType.CALL_EVENT } }
            // The last character is dropped so any seconds digit matches: a text of "Voice call •
            // 0:03" becomes "Voice call • 0:0".
            assertEquals("Voice call • 0:0", chatVm.messages.value.single { it.type == MessageType.CALL_EVENT }.text!!.dropLast(1))
        }
        peer.disconnect()
    }

    @Test
    fun theCallServiceRunsWhileTheCallIsConnectedAndStopsAfter() {
        val (vm, peer) = connectedCall()
        // Lets the view model's posted work run so the service start is recorded.
        idleMain()
        // Robolectric records started services without running them; the intent must name
        // ActiveCallService and carry B's id as the peer extra.
        val started = shadowOf(context).nextStartedService
        assertEquals(ActiveCallService::class.java.name to b.id, started.component!!.className to started.getStringExtra(ActiveCallService.EXTRA_PEER_ID))
        // Creates and starts the service by hand from that intent so its ongoing-call notification
        // gets posted.
        Robolectric.buildService(ActiveCallService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertEquals("Ongoing call", notifications.getNotification(ActiveCallService.ONGOING_CALL_ID).extras.getString(Notification.EXTRA_TITLE))
        compose.onNodeWithText("End").performClick()
        compose.onNodeWithText("End call").performClick()
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.phase == CallConnectionState.ENDED }
        // Once the call has ended, the next recorded stop must be ActiveCallService.
        assertEquals(ActiveCallService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        peer.disconnect()
    }

    @Test
    fun aVideoCallShowsThePeersTileAndTheOwnPreview() {
        val peer = connectedCall(video = true).second
        // With video = true, B also joins with video, so A's screen shows B's tile and A's own
        // preview under these tags.
        compose.onNodeWithTag("call-peer-video").assertExists()
        compose.onNodeWithTag("call-own-video").assertExists()
        peer.disconnect()
    }

    @Test
    fun aConnectedCallsDetailsNameItsRoomAndPeersAndHideAgain() {
        val (vm, peer) = connectedCall()
        compose.onNodeWithText("Call details").performClick()
        // The details name the room from the view model's diagnostics together with the call type,
        // and include a line containing "1 in the call".
        compose.onNodeWithText("Room ${vm.uiState.value.diagnostics.roomName} · voice").assertExists()
        compose.onNodeWithText("1 in the call", substring = true).assertExists()
        compose.onNodeWithText("Hide details").performClick()
        // Hiding the details brings the Call details button back.
        compose.onNodeWithText("Call details").assertExists()
        peer.disconnect()
    }

    @Test
    fun anotherAudioOutputIsPickedFromTheCallScreen() {
        val audio = context.getSystemService(AudioManager::class.java)!!
        // Gives the shadow audio manager exactly two outputs, speaker and earpiece, before the
        // call starts so the route picker can list them.
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
        val (vm, peer) = connectedCall()
        // Pressing Earpiece and then Loudspeaker should move output to the speaker, which the view
        // model reports as SPEAKER and the screen labels Speakerphone.
        compose.onNodeWithText("Earpiece").performClick()
        compose.onNodeWithText("Loudspeaker").performClick()
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.activeAudioDevice?.kind == CallStatus2.SPEAKER }
        compose.onNodeWithText("Speakerphone").assertExists()
        // Also checks the platform speakerphone flag, a deprecated API, hence the suppression.
        @Suppress("DEPRECATION") assertTrue(audio.isSpeakerphoneOn)
        peer.disconnect()
    }

    @Test
    fun leavingTheAppDuringACallEntersPictureInPicture() {
        val peer = connectedCall().second
        // setup() takes MainActivity through create, start and resume so a user-leaving event can
        // be sent to it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Below Android 12 the activity enters picture-in-picture itself when the user leaves it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        // SDK_INT is restored to 35 in finally, so a throwing userLeaving does not leave later
        // code on API 30.
        try { main.userLeaving() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        assertTrue(main.get().isInPictureInPictureMode)
        peer.disconnect()
    }

    @Test
    fun aPlacedCallIsListedInTheHistoryUntilItsRecordIsRemoved() {
        val vm = callViewModel(a)
        // Creates the call row directly through REST, with no call screen involved, so the list
        // has one placed voice call.
        runBlocking { SupabaseRestApi(a.client, a.config, a.store).createCall(chat, b.id, "voice") }
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { CallsScreen({ _, _ -> }, ClickHandler(Unit, 3), vm) } }
        compose.waitUntil(15_000) { idleMain(); compose.onAllNodes(hasText("Outgoing voice call", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Call options").performClick()
        compose.onNodeWithText("Remove record").performClick()
        // Remove record asks for confirmation and Remove confirms it; the row must then leave the
        // view model's history.
        compose.onNodeWithText("Remove").performClick()
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.history.isEmpty() }
    }

    @Test
    fun aListedCallStandsUnderItsDaysHeaderItsMenuClosesOnBackAndItsVideoCallCallsBack() {
        val vm = callViewModel(a)
        runBlocking { SupabaseRestApi(a.client, a.config, a.store).createCall(chat, b.id, "voice") }
        var called: Pair<String, Boolean>? = null
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { CallsScreen({ id, video -> called = id to video }, ClickHandler(Unit, 3), vm) } }
        compose.waitUntil(30_000) { idleMain(); compose.onAllNodes(hasText("Outgoing voice call", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The day header is the call's start time in the default date format, so the expected text
        // is built the same way.
        compose.onNodeWithText(java.text.DateFormat.getDateInstance().format(java.util.Date(vm.uiState.value.history.first().startedAt))).assertExists()
        compose.onNodeWithContentDescription("Call options").performClick()
        // Back closes the row's menu (StateResetAction2 kind 0); it opens again.
        val menu = (compose.onNodeWithText("Video call").fetchSemanticsNode().root as android.view.View).rootView
        // Sends a full back press, down then up, on the UI thread.
        compose.runOnUiThread { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { menu.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Video call")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Call options").performClick()
        compose.onNodeWithText("Video call").performClick()
        // The callback gets this chat's id and true for video.
        assertEquals(chat to true, called)
    }

    @Test
    fun clearingTheCallHistoryAsksFirstCancelKeepsItAndClearEmptiesTheList() {
        val vm = callViewModel(a)
        runBlocking { SupabaseRestApi(a.client, a.config, a.store).createCall(chat, b.id, "voice") }
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { CallsScreen({ _, _ -> }, ClickHandler(Unit, 3), vm) } }
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.history.isNotEmpty() }
        // Cancel (PanelContent kind 0) closes the prompt and keeps the list.
        compose.onNodeWithContentDescription("Call history options").performClick()
        compose.onNodeWithText("Clear history").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // The prompt's title is gone and the history still holds its row.
        compose.onNodeWithText("Clear call history?").assertDoesNotExist()
        assertTrue(vm.uiState.value.history.isNotEmpty())
        compose.onNodeWithContentDescription("Call history options").performClick()
        compose.onNodeWithText("Clear history").performClick()
        // Clear confirms; the history empties and the prompt closes.
        compose.onNodeWithText("Clear").performClick()
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.history.isEmpty() }
        compose.onNodeWithText("Clear call history?").assertDoesNotExist()
    }

    @Test
    fun aCallErrorShowsInTheHistorysSnackbarUntilRefreshResetsTheCallState() {
        val vm = callViewModel(a)
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { CallsScreen({ _, _ -> }, ClickHandler(Unit, 3), vm) } }
        // Writes an error directly into the view model's state, with no failed call needed.
        vm.uiState.value = vm.uiState.value.copy(error = "No answer")
        compose.waitUntil(30_000) { idleMain(); compose.onAllNodesWithText("No answer").fetchSemanticsNodes().isNotEmpty() }
        // With no history the menu holds Refresh alone; it closes the menu and resets the call state.
        compose.onNodeWithContentDescription("Call history options").performClick()
        compose.onNodeWithText("Clear history").assertDoesNotExist()
        compose.onNodeWithText("Refresh").performClick()
        // The snackbar text disappears once Refresh resets the call state.
        compose.waitUntil(30_000) { idleMain(); compose.onAllNodesWithText("No answer").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Refresh").assertDoesNotExist()
    }

    @Test
    fun aCallsDetailsShowItsSummaryCloseAndMessageOpensItsChat() {
        val vm = callViewModel(a)
        runBlocking { SupabaseRestApi(a.client, a.config, a.store).createCall(chat, b.id, "video") }
        lateinit var nav: NavHostController
        // A NavHost with a calls start route and an empty chat/{id} route lets the test see where
        // Message navigates; here ClickHandler gets the nav controller rather than Unit.
        compose.setContent { nav = rememberNavController(); AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
            NavHost(nav, "calls") { composable("calls") { CallsScreen({ _, _ -> }, ClickHandler(nav, 3), vm) }; composable("chat/{id}") {} }
        } }
        compose.waitUntil(15_000) { idleMain(); compose.onAllNodes(hasText("Outgoing video call", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Call options").performClick()
        compose.onNodeWithText("Call details").performClick()
        // The details repeat the call's summary above the list row, giving two matches; after
        // Close only the row's one remains.
        compose.onAllNodes(hasText("Outgoing video call", substring = true)).assertCountEquals(2)
        compose.onNodeWithText("Close").performClick()
        compose.onAllNodes(hasText("Outgoing video call", substring = true)).assertCountEquals(1)
        compose.onNodeWithContentDescription("Call options").performClick()
        compose.onNodeWithText("Call details").performClick()
        compose.onNodeWithText("Message").performClick()
        // Message navigated to chat/{id} with this chat's id as its argument.
        compose.waitUntil(30_000) { nav.currentBackStackEntry?.arguments?.getString("id") == chat }
    }

    @Test
    fun theCallListFilteredToMissedCallsHidesAPlacedCallThatOutgoingShows() {
        val vm = callViewModel(a)
        runBlocking { SupabaseRestApi(a.client, a.config, a.store).createCall(chat, b.id, "voice") }
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { CallsScreen({ _, _ -> }, ClickHandler(Unit, 3), vm) } }
        compose.waitUntil(15_000) { idleMain(); compose.onAllNodes(hasText("Outgoing voice call", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The filter labels carry counts: no missed calls and one outgoing call.
        compose.onNodeWithText("Missed (0)").performClick()
        // The missed filter hides the outgoing row; the outgoing filter brings it back.
        compose.onAllNodes(hasText("Outgoing voice call", substring = true)).assertCountEquals(0)
        compose.onNodeWithText("Outgoing (1)").performClick()
        compose.onAllNodes(hasText("Outgoing voice call", substring = true)).assertCountEquals(1)
    }

    @Test
    fun aRefusedMicrophoneShowsThePermissionPanelWhoseAllowAsksAgainAndCloseLeaves() {
        val vm = callViewModel(a)
        // Must come after callViewModel, which grants RECORD_AUDIO; denying it afterwards leaves
        // the microphone refused.
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO)
        var asked = 0
        var closed = false
        // Counts each launch and answers at once with the permission refused, so no system dialog
        // is involved.
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                asked++
                dispatchResult(requestCode, mapOf(Manifest.permission.RECORD_AUDIO to false))
            }
        }
        // Provided through LocalActivityResultRegistryOwner so the route's permission request goes
        // to this registry.
        val owner = object : ActivityResultRegistryOwner { override val activityResultRegistry = registry }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) { ActiveCallRoute(chat, false, { closed = true }, vm) }
        }
        compose.onNodeWithText("Calls need microphone access.").assertExists()
        compose.onNodeWithText("Allow").performClick()
        compose.waitForIdle()
        // Two launches after one Allow press: the route asked once on its own before Allow asked
        // again.
        assertEquals(2, asked)
        compose.onNodeWithText("Close").performClick()
        // Close calls the route's close callback.
        assertTrue(closed)
    }

    /** A call view model of [user], its call signals listened to. */
    private fun callViewModel(user: BackendUser): CallViewModel {
        // Grants the call permissions so the route starts a call without showing the permission
        // panel.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val api = SupabaseRestApi(user.client, user.config, user.store)
        // Makes sure the chat exists on the server for this user before any call is placed in it.
        runBlocking { api.ensureConversation(chat) }
        // allowMainThreadQueries lets the DAOs run on the test's main thread.
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val dispatchers = DefaultDispatchers()
        val settings = SettingsPreferences(context, user.store, api)
        val conversations = DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), api,
            UuidGenerator(), user.clock, dispatchers, db.syncStateDao())
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), api, user.store, OnboardingPreferences(context), user.clock,
            dispatchers, user.logger, context, db, user.config)
        auth.currentState()
        val messages = DefaultMessageRepository(db.messageDao(), db.conversationDao(), db.syncStateDao(), api, WorkManagerOutboxScheduler(context),
            UuidGenerator(), user.clock, dispatchers, FirebaseTokenConfig(FirebaseEnvironment(), FirebaseTransportConfig()), GlobalScope, settings)
        // Each call builds a new database, repositories and signaling coordinator for the given
        // user.
        return CallViewModel(
            DefaultCallRepository(db.callSessionDao(), db.conversationMemberDao(), api, messages, conversations, auth, user.clock, dispatchers, SyncPreferences(context)),
            auth, conversations, LiveKitCallManager(context, api, user.config, user.logger), signals(user), CallNotifier(context, user.logger, api),
            CallRinger(context, settings, user.logger),
        )
    }

    private fun signals(user: BackendUser): CallSignalingCoordinator {
        val realtime = SupabaseRealtimeClient(user.client, user.config, user.logger, user.refresher)
        val signals = CallSignalingCoordinator(realtime, user.logger)
        runBlocking {
            // Started UNDISPATCHED so the collector is subscribed before start can emit
            // Subscribed; started later, it could miss that event.
            val joined = io.async(start = CoroutineStart.UNDISPATCHED) { realtime.messages.filterIsInstance<RealtimeMessage.Subscribed>().first() }
            signals.start(io, user.id)
            // Waits up to 10 seconds for the channel subscription, so signals sent after this
            // helper returns are heard.
            withTimeout(10_000) { joined.await() }
        }
        return signals
    }

    /** A calls B from their chat and B's incoming route rings, both shown. Returns A's and B's view models. */
    private fun ringing(): Pair<CallViewModel, CallViewModel> {
        val caller = callViewModel(a)
        val callee = callViewModel(b)
        // Listening starts before A's screen places the call, for the same reason as in signals.
        val ring = io.async(start = CoroutineStart.UNDISPATCHED) { callee.signaling.incomingSignals.first { it.kind == CallSignalKind.RINGING } }
        // Compose state, so setting it once the ring arrives recomposes the lower box with B's
        // incoming screen.
        var incoming by mutableStateOf<CallSignal?>(null)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                Column {
                    // The two screens split the window in equal halves, with A on top.
                    Box(Modifier.weight(1f)) { ActiveCallRoute(chat, false, {}, caller) }
                    Box(Modifier.weight(1f)) { incoming?.let { showActiveCall({}, it.conversationId, it.callId, false, callee) } }
                }
            }
        }
        // Idles the main looper on each poll so A's view model can post and send the ring.
        compose.waitUntil(15_000) { idleMain(); ring.isCompleted }
        incoming = runBlocking { ring.await() }
        // B's view model names A as the peer once the incoming screen has started.
        compose.waitUntil(15_000) { idleMain(); callee.uiState.value.peerId == a.id }
        compose.onNodeWithText("Incoming voice call").assertExists()
        return caller to callee
    }

    /** A calls B from their chat; B gets the ring, answers and joins the room; A's screen shows the running call. Returns A's view model and B's room. */
    private fun connectedCall(video: Boolean = false): Pair<CallViewModel, LiveKitCallManager> {
        // B gets a signaling coordinator but no view model; the test plays B's side by hand.
        val bSignals = signals(b)
        val ring = io.async(start = CoroutineStart.UNDISPATCHED) { bSignals.incomingSignals.first { it.kind == CallSignalKind.RINGING } }
        val vm = callViewModel(a)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                ActiveCallRoute(chat, video, {}, vm)
            }
        }
        compose.waitUntil(15_000) { idleMain(); ring.isCompleted }
        val call = runBlocking { ring.await() }
        // The ring must come from A, in this chat.
        assertEquals(a.id to chat, call.callerId to call.conversationId)
        // A's screen shows Ringing until B answers.
        compose.onNodeWithText("Ringing…").assertExists()

        // B answers: accepts and joins the call's room; A connects.
        val bRoom = LiveKitCallManager(context, SupabaseRestApi(b.client, b.config, b.store), b.config, b.logger)
        runBlocking {
            // B sends ACCEPT to A first, then prepares and joins the room named by the call's id.
            bSignals.send(a.id, CallSignalKind.ACCEPT, call.callId, chat, b.id)
            bRoom.prepareRoom()
            bRoom.join(call.callId, b.id, "B", video)
        }
        compose.waitUntil(15_000) { idleMain(); vm.uiState.value.phase == CallConnectionState.CONNECTED }
        // A's screen shows a running timer beginning with 0:0.
        compose.onNodeWithText("0:0", substring = true).assertExists()
        // B's room is returned so each test can disconnect B when it ends.
        return vm to bRoom
    }
}
