/*
 * Exercises the voice note bubble against Robolectric's ShadowMediaPlayer, which plays a source
 * only once media info is known for it. The tests cover local playback with speed, pause and seek,
 * and a failed start that Retry recovers. They also cover a note received from another user,
 * loaded on tap and then played. Each file holds 64 zero bytes; the registered MediaInfo, not the
 * file's content, supplies the length the player reports.
 */
package app.chat.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import chatlayout.ChatLayout
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testing.app
import app.chat.presentation.ChatViewModelTest
import app.chat.presentation.sendVoiceMessage
import groups.GroupTesting
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import testing.BackendUser
import testing.setThemed
import testing.until
import testing.useStandIn
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class VoiceMessageBubbleTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aVoiceNotePlaysAtTheChosenSpeedAndPauses() {
        val file = File(app().cacheDir, "voice.m4a").apply { writeBytes(ByteArray(64)) }
        // Registers a 65,000 ms length for this path with no preparation delay; the second test
        // shows that play fails without such an entry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        val note = Message(id = "m1", chatId = "c", senderId = "u", type = MessageType.AUDIO, createdAt = 0, status = MessageStatus.SENT,
            localMediaPath = file.path, durationMs = 65_000)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { VoiceMessageBubble(note, Color.Black) }
        }
        // 65,000 ms is shown as minutes and seconds: 65 s becomes 1m 5s.
        compose.onNodeWithText("1m 5s").assertExists()
        compose.onNodeWithContentDescription("Play audio").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Pause audio").fetchSemanticsNodes().isNotEmpty() }
        // Tapping the speed chip while playing steps it from 1x to 1.5x.
        compose.onNodeWithText("1x").performClick()
        compose.onNodeWithText("1.5x").assertExists()
        compose.onNodeWithContentDescription("Pause audio").performClick()
        compose.onNodeWithContentDescription("Play audio").assertExists()
        // Drives the seek slider directly through its SetProgress action at the halfway fraction.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        compose.onNodeWithText("32s").assertExists() // half of 65 s: the slider seeks the held player (SeekAudioPosition)
    }

    @Test
    fun aVoiceNoteThatCouldNotPlayIsPlayedAgainByItsRetry() {
        val file = File(app().cacheDir, "late.m4a").apply { writeBytes(ByteArray(64)) }
        val note = Message(id = "m2", chatId = "c", senderId = "u", type = MessageType.AUDIO, createdAt = 0, status = MessageStatus.SENT,
            localMediaPath = file.path, durationMs = 4_000)
        compose.setThemed { VoiceMessageBubble(note, Color.Black) }
        compose.onNodeWithContentDescription("Play audio").performClick() // the player knows no such source yet
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Retry audio").fetchSemanticsNodes().isNotEmpty() }
        // Registering the source after the failure is what lets the retry reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(4_000, 0))
        compose.onNodeWithContentDescription("Retry audio").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Pause audio").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aReceivedVoiceNotePlaysFromItsSignedStorageUrl() {
        val (sender, reader) = BackendUser() to BackendUser()
        val setup = ChatViewModelTest()
        val chat = setup.chat(sender, reader)
        val file = File(app().cacheDir, "note.m4a").apply { writeBytes(ByteArray(64)) }
        // The sender records a 3,000 ms note through its own chat view model.
        val vm = setup.chatViewModel(sender, chat)
        runBlocking { vm.sendVoiceMessage(file.path, file.length(), 3_000) }
        // The newest message reaching SENT marks the upload as done; only then does the reader's
        // view model list it.
        until { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        // A second view model, for the reader on the same chat, loads the message from the
        // backend.
        val listed = setup.chatViewModel(reader, chat).messages
        until { listed.value.isNotEmpty() }
        GroupTesting(reader).sessionStore()
        // A provider, unlike the per-path entries above, accepts whatever source the bubble sets
        // and reports it as 3,000 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) } // the stored note's URL, once signed
        // single() requires the reader to have listed exactly the one sent note.
        compose.setThemed { VoiceMessageBubble(listed.value.single(), Color.Black) }
        compose.onNodeWithContentDescription("Tap to load voice message").performClick() // auto-download needs an unmetered network: a tap loads it
        until { compose.onAllNodesWithContentDescription("Play audio").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Play audio").performClick()
        until { compose.onAllNodesWithContentDescription("Pause audio").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Pause audio").assertExists()
    }

    companion object {
        /**
         * Runs useStandIn once, before the first test of the class.
         */
        @BeforeClass @JvmStatic fun standIn() = useStandIn()
    }
}
