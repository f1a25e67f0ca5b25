/*
 * Drives the chat screen under Robolectric through a Compose test rule. Each test builds a real
 * ChatViewModel with ChatViewModelTest's helpers for a fresh BackendUser and chat, then renders it
 * with ChatScreen. Tests act on semantics nodes found by tag, text or content description, and
 * wait on the view model's state (setup.waitFor) or on the node tree (until, compose.waitUntil)
 * before checking the screen and often the server's rows. Some tests prime Robolectric shadows
 * first, such as media player info, content resolver streams, granted permissions and activity
 * results, so that the screen's platform calls have something to return.
 */
package app.chat.presentation

import app.preferences.dataStore
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import app.solronix.core.network.dto.MessageInsert
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.core.network.dto.UserRow
import androidx.compose.ui.test.performTextInput
import app.solronix.core.model.MessageStatus
import chatlayout.ChatLayout
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.friends.syncConversations
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import theme.AppTheme
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import testing.setThemed
import android.Manifest
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithTag
import org.robolectric.Shadows.shadowOf
import testing.app
import testing.until
import app.solronix.core.model.MessageType
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithContentDescription
import app.preferences.ChatBackground
import groups.GroupTesting
import org.junit.BeforeClass
import testing.useStandIn
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * The rule hosts one composition per test, and setContent or setThemed may be called only once
     * per test, so tests that reopen the chat swap it through Compose state instead.
     */
    @get:Rule val compose = createComposeRule()

    @Test
    fun typedTextIsSentAndShownInTheList() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        compose.setContent {
            // This test passes AppTheme explicit light, unscaled, English and compact values,
            // where most tests go through setThemed.
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
        }
        compose.onNodeWithTag("chat-message-input").performTextInput("Hello from the screen")
        compose.onNodeWithContentDescription("Send message").performClick()
        // The test waits for the view model to report the row as SENT before looking for its node,
        // so the check does not race the send.
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        // The list must hold exactly one message, so a local row left beside the confirmed one
        // would fail here, as would a trimmed or altered text.
        assertEquals(listOf("Hello from the screen" to MessageStatus.SENT), vm.messages.value.map { it.text to it.status })
        compose.onNodeWithText("Hello from the screen").assertExists()
    }

    @Test
    fun aFailedUploadIsSentAgainFromItsRetry() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        // The file is still empty when its upload runs, so the upload fails at once.
        val file = File(vm.context.cacheDir, "late.txt").apply { writeBytes(ByteArray(0)) }
        // The repository call is made directly rather than through the composer, passing the
        // file's path, a text MIME type, the FILE type and the display name that the bubble shows.
        runBlocking { vm.mediaRepository.sendMedia(chat, user.id, null, null, file.path, "text/plain", 0L, MessageType.FILE, 0L, "late.txt") }
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.FAILED }
        // The file gets its content only after the first attempt has failed, so the final check
        // can only pass if the retry reads the file again.
        file.writeText("written now")
        compose.setThemed { ChatScreen({}, {}, vm) }
        // The failed bubble's retry text is found with onNodeWithText, which requires exactly one
        // such node on screen.
        compose.onNodeWithText("Tap to retry").performClick()
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        // single() also requires that the failed first attempt left no row on the server, and the
        // media URL must serve the bytes written after the failure.
        assertEquals("written now", URL(setup.serverMessages(user, chat).single().mediaUri).readText())
    }

    @Test
    fun aFileThatCantBeOpenedSaysWhyAndOkClosesIt() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val file = File(vm.context.cacheDir, "notes.txt").apply { writeText("notes") }
        runBlocking { vm.mediaRepository.sendMedia(chat, user.id, null, null, file.path, "text/plain", 0L, MessageType.FILE, 0L, "notes.txt") }
        // The bubble is shown only after the server has accepted the upload, so the tap below
        // targets a sent file.
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        compose.setThemed { ChatScreen({}, {}, vm) }
        // No session is stored on this device, so the file can't be fetched for it.
        compose.onAllNodesWithText("notes.txt")[0].performClick()
        // The error dialog appears only after the open attempt completes, so the node tree is
        // polled rather than checked once.
        until { compose.onAllNodesWithText("Can't open document").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Can't open document").assertDoesNotExist()
    }

    @Test
    fun aTappedVideoOpensInTheMediaViewerThatSavesItToTheDevice() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        // The clip is 4096 zero bytes. That size is what the saved copy is compared against at the
        // end.
        vm.sendMedia(Uri.fromFile(File(vm.context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) }), "video", "")
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        // Robolectric's media player needs media info for a data source before it can prepare it.
        // This gives every source a 3,000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        GroupTesting(user).sessionStore() // the stored video's URL is signed for the app's session
        compose.setThemed { ChatScreen({}, {}, vm) }
        compose.onNodeWithText("Tap to load").performClick() // auto-download needs an unmetered network
        until { compose.onAllNodesWithContentDescription("Play video").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Play video").performClick()
        val saved = java.io.ByteArrayOutputStream() // the screen's first insert into Downloads is item 1
        // The shadow resolver sends writes for that Downloads URI into saved, so the size check
        // below measures exactly what Save video wrote.
        org.robolectric.Shadows.shadowOf(vm.context.contentResolver)
            .registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)
        compose.onNodeWithContentDescription("Media actions").performClick()
        compose.onNodeWithText("Save video").performClick()
        // until returns its last result, so assertTrue fails if the toast text has not appeared by
        // the time it gives up.
        assertTrue(until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Video saved to Downloads" })
        assertEquals(4096, saved.size())
        compose.onNodeWithContentDescription("Close").performClick()
        // After Close, the viewer's action menu must be gone, which shows the viewer itself was
        // dismissed.
        compose.onNodeWithContentDescription("Media actions").assertDoesNotExist()
    }

    @Test
    fun aBackgroundPickedFromTheMenuIsKeptForThatChatOnly() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        lateinit var activity: androidx.activity.ComponentActivity
        // Under createComposeRule the composition's context is the host ComponentActivity. It is
        // captured here so the picker's result can be delivered through its shadow.
        compose.setThemed { activity = androidx.compose.ui.platform.LocalContext.current as androidx.activity.ComponentActivity; ChatScreen({}, {}, vm) }
        // Each pick goes through the top bar's overflow menu and then the background sheet, and
        // the same steps are reused for the colour pick.
        val openSheet = { compose.onNodeWithContentDescription("More options").performClick(); compose.onNodeWithText("Chat Background").performClick() }
        // A photo from the picker is kept app-wide and drawn in this chat (UseGlobalBackgroundContinuation).
        openSheet()
        compose.onNodeWithText("Choose a photo").performClick()
        val picked = Uri.parse("content://photos/beach.png")
        // The picked URI's bytes are registered before the result arrives, so the copy the app
        // keeps must read back as exactly 1, 2, 3.
        org.robolectric.Shadows.shadowOf(activity.contentResolver).registerInputStream(picked, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The photo picker started by Choose a photo is the activity's next started-for-result
        // intent. Replaying it with RESULT_OK and the URI delivers the pick.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult.intent,
            android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        // The stored photo is read per chat id from the preferences DataStore, and null means the
        // chat has no photo.
        val photo = { chat: String -> runBlocking { vm.settingsPreferences.dataStore.photoFor(chat).first() } }
        until { photo(vm.conversationId) != null }
        // The stored value is a URI whose file path must hold the picked bytes, while a chat id
        // never touched here must still have no photo.
        assertEquals(listOf<Byte>(1, 2, 3) to null, File(Uri.parse(photo(vm.conversationId)).path!!).readBytes().toList() to photo("another chat"))
        // A colour picked there takes the photo's place.
        openSheet()
        compose.onNodeWithText("Mint").performClick()
        // Reads only the background part of the chat's stored background setting for the given
        // chat id.
        val shown = { chat: String -> runBlocking { vm.settingsPreferences.chatBackground(chat).first() }.background }
        until { shown(vm.conversationId) == ChatBackground.MINT }
        // After Mint, another chat still reads DEFAULT and this chat's photo is cleared, so a
        // colour replaces the photo instead of sitting beside it.
        assertEquals(ChatBackground.DEFAULT to null, shown("another chat") to photo(vm.conversationId))
        // The sheet stays open after a pick; its Dim switch is kept for the chat too.
        compose.onNodeWithText("Dim wallpaper").performClick()
        // Dimming is read back through the view model's wallpaperDimmed flow, and the wait lasts
        // until it emits true.
        until { runBlocking { vm.wallpaperDimmed.first() } }
    }

    @Test
    fun theTopBarMenuMutesTheChat() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        // Conversations are synced into the friends repository first, so that friendFlow has a row
        // for this chat whose isMuted can turn true.
        runBlocking { vm.friendsRepository.syncConversations(false) }
        compose.setThemed { ChatScreen({}, {}, vm) }
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText("Mute Notifications").performClick()
        // The mute must reach the stored conversation row, not just the menu, before the
        // confirmation text is awaited.
        assertTrue(until { runBlocking { vm.friendsRepository.friendFlow(vm.conversationId).first()?.isMuted } == true })
        // The confirmation text is awaited for up to 10 s.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Notifications muted").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aReactionShowsUnderItsMessageAndItsTapTakesItBack() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        compose.setThemed { ChatScreen({}, {}, vm) }
        // send returns only after the message is SENT, so the reaction is added to a message the
        // server already holds.
        vm.react(setup.send(vm, "Hi"), "\uD83D\uDC4D")
        // The bubble's reaction chip (ReactionSummary) shows the emoji, and a count only from two people on.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("\uD83D\uDC4D").fetchSemanticsNodes().isNotEmpty() }
        // Tapping the user's own reaction chip removes that reaction, so every node with that
        // emoji must disappear.
        compose.onNodeWithText("\uD83D\uDC4D").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("\uD83D\uDC4D").fetchSemanticsNodes().isEmpty() }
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
        // The query is lower case while the message starts with a capital, so the match must
        // ignore case.
        compose.onNodeWithTag("chat-search-input").performTextInput("apple")
        // The view model's searchResults becomes non-null once the search has run, and only then
        // are the list's nodes checked.
        setup.waitFor { vm.searchResults.value != null }
        compose.onNodeWithText("Apples at noon").assertExists()
        compose.onNodeWithText("Bananas later").assertDoesNotExist()
    }

    @Test
    fun aLinkInAMessageShowsItsPagePreviewAskedForOnce() {
        // Counts requests to the page, to prove that reopening the chat does not fetch it a second
        // time.
        var asked = 0
        // Port 0 lets the system pick a free port, which the test reads back from page.address
        // when building the link.
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/walk") { ex ->
                asked++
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
        // Toggling this state removes the chat screen from the composition and adds it back,
        // without a second setContent call.
        val open = mutableStateOf(true)
        compose.setThemed { if (open.value) ChatScreen({}, {}, vm) }
        until { compose.onAllNodesWithText("Harbour walk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Walks").assertExists()
        // The chat opened again shows the preview the app's CachedLoader kept, without asking the page again.
        open.value = false
        // Waiting for idle lets the screen leave the composition before it is shown again, so the
        // second preview comes from a fresh screen.
        compose.waitForIdle()
        open.value = true
        until { compose.onAllNodesWithText("Harbour walk").fetchSemanticsNodes().isNotEmpty() }
        // Both previews must have come from a single request to the page.
        assertEquals(1, asked)
        page.stop(0)
    }

    @Test
    fun aMessageArrivingWhileScrolledUpIsCountedUntilTheNewestIsShown() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val chat = setup.chat(user)
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // Twenty rows are inserted straight through the REST API, each with its own key, and a 2
        // ms pause keeps consecutive inserts apart in time.
        runBlocking { repeat(20) { rest.insertMessage(MessageInsert(chat, user.id, null, "text", "m$it", null, null, null, "m$it-$chat", null)); Thread.sleep(2) } }
        val vm = setup.chatViewModel(user, chat)
        setup.waitFor { vm.messages.value.size == 20 }
        compose.setThemed { ChatScreen({}, {}, vm) }
        // Scrolling to index 19 moves the list away from the newest rows, so the next message
        // arrives while the newest is off screen.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(19)
        setup.send(vm, "Late one")
        // The jump button must show the count 1 for the one message that came in while scrolled
        // away. Tapping it returns to the newest and removes the button.
        compose.onNode(hasContentDescription("Jump to latest") and hasText("1")).performClick()
        compose.onNodeWithContentDescription("Jump to latest").assertDoesNotExist()
    }

    @Test
    fun scrollingUpToTheOldestShownLoadsTheOlderPage() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val chat = setup.chat(user)
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // Sixty rows are inserted, and the first page holds 50 of them, so ten are left for the
        // older page.
        runBlocking { repeat(60) { rest.insertMessage(MessageInsert(chat, user.id, null, "text", "m$it", null, null, null, "m$it-$chat", null)); Thread.sleep(2) } }
        val vm = setup.chatViewModel(user, chat)
        setup.waitFor { vm.messages.value.size == 50 }
        compose.setThemed { ChatScreen({}, {}, vm) }
        // Swiping down (towards the oldest) until the older page has come.
        repeat(30) { if (vm.messages.value.size < 60) compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() } }
        compose.waitUntil(30_000) { vm.messages.value.size == 60 }
        // The messages are kept newest first, so the last one must be m0, the first row inserted.
        assertEquals("m0", vm.messages.value.last().text)
    }

    @Test
    fun aDraftTypedIsKeptWhenTheChatIsOpenedAgain() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val chat = setup.chat(user)
        val app = preferences.TransientPreferences() // the app's one store, which each chat's view model is handed
        val vm = mutableStateOf(setup.chatViewModel(user, chat, app))
        // key(vm.value) drops the old screen's remembered state when the view model is replaced,
        // so the draft seen afterwards can only come from the shared TransientPreferences.
        compose.setThemed { androidx.compose.runtime.key(vm.value) { ChatScreen({}, {}, vm.value) } }
        compose.onNodeWithText("No messages yet. Say hello!").assertExists()
        compose.onNodeWithTag("chat-message-input").performTextInput("Half a thought")
        // The second view model is handed the same app store as the first, and that store is where
        // the draft must be found.
        vm.value = setup.chatViewModel(user, chat, app)
        compose.waitForIdle()
        compose.onNodeWithText("Half a thought").assertExists()
    }

    @Test
    fun aDirectChatsHeaderTellsTheOthersPresence() {
        val (user, other) = BackendUser() to BackendUser()
        val setup = ChatViewModelTest()
        // The chat has two members, which makes it a direct chat whose header can show the other
        // member's presence.
        val vm = setup.chatViewModel(user, setup.chat(user, other))
        runBlocking { vm.friendsRepository.syncConversations(false) }
        compose.setThemed { ChatScreen({}, {}, vm) }
        // The header's presence text is awaited for up to 30 s until it reads Offline.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Offline").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun whileTheOtherTypesTheNewestRowIsTheirHeader() {
        val (user, other) = BackendUser() to BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user, other))
        runBlocking { vm.friendsRepository.syncConversations(false) }
        compose.setThemed { ChatScreen({}, {}, vm) }
        // The typing event as realtime hands it on.
        fun typing(on: Boolean) = runBlocking { app.friends.ApplyTypingEventAction(kotlinx.serialization.json.buildJsonObject {
            put("chat_id", kotlinx.serialization.json.JsonPrimitive(vm.conversationId)); put("user_id", kotlinx.serialization.json.JsonPrimitive(other.id))
            put("is_typing", kotlinx.serialization.json.JsonPrimitive(on)) }, vm.messageRepository, null).invokeSuspend(Unit) }
        typing(true)
        // A node described as Chat appears while the other member is typing, and must be gone
        // after the stop event.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Chat").fetchSemanticsNodes().isNotEmpty() }
        typing(false)
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Chat").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * The BeforeClass hook runs once for the class, before any test's composition is created.
     */
    companion object {
        @BeforeClass @JvmStatic fun standIn() = useStandIn() // the app's own client (signed media URLs) talks to the stand-in
    }

    @Test
    fun todaysMessagesHaveTheDayOnceAboveThem() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        listOf("Morning", "Evening").forEach { setup.send(vm, it) }
        compose.setThemed { ChatScreen({}, {}, vm) }
        // Waiting for the newer message first makes sure the list is drawn before the separators
        // are counted.
        compose.onNodeWithText("Evening").assertExists()
        // Both messages are from today, so the TODAY separator must appear exactly once and not
        // above each message.
        compose.onAllNodesWithText("TODAY").assertCountEquals(1)
    }

    @Test
    fun thePickedEmojiIsAddedToTheTextAndTheMenuCloses() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        compose.setThemed { ChatScreen({}, {}, vm) }
        // The trailing space is typed on purpose, so the expected text shows the emoji appended
        // directly after it.
        compose.onNodeWithTag("chat-message-input").performTextInput("Hi ")
        compose.onNodeWithContentDescription("Open emoji picker").performClick()
        compose.onNodeWithText("😀").performClick()
        // The pick goes into the view model's input text, not only into the field on screen.
        assertEquals("Hi 😀", vm.inputText.value)
        compose.onNodeWithContentDescription("Close emoji picker").performClick()
        // The picker's Gestures text must be gone once the picker is closed.
        compose.onNodeWithText("Gestures").assertDoesNotExist()
    }

    @Test
    fun whileRecordingTheComposerDrawsTheWaveform() {
        val user = BackendUser()
        val setup = ChatViewModelTest()
        val vm = setup.chatViewModel(user, setup.chat(user))
        // Record audio permission is granted up front so that the record button starts recording
        // without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        compose.setThemed { ChatScreen({}, {}, vm) }
        compose.onNodeWithContentDescription("Record voice message").performClick()
        // The recording bar's waveform is the first-commit BarChartCanvas.
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("recording-waveform").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Cancel recording").performClick()
        // Cancelling must remove the waveform, which shows the recording bar has closed.
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("recording-waveform").fetchSemanticsNodes().isEmpty() }
    }
}
