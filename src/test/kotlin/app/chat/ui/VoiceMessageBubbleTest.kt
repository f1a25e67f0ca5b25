package app.chat.ui

import androidx.compose.ui.graphics.Color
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
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class VoiceMessageBubbleTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aVoiceNotePlaysAtTheChosenSpeedAndPauses() {
        val file = File(app().cacheDir, "voice.m4a").apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        val note = Message(id = "m1", chatId = "c", senderId = "u", type = MessageType.AUDIO, createdAt = 0, status = MessageStatus.SENT,
            localMediaPath = file.path, durationMs = 65_000)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { VoiceMessageBubble(note, Color.Black) }
        }
        compose.onNodeWithText("1m 5s").assertExists()
        compose.onNodeWithContentDescription("Play audio").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Pause audio").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1x").performClick()
        compose.onNodeWithText("1.5x").assertExists()
        compose.onNodeWithContentDescription("Pause audio").performClick()
        compose.onNodeWithContentDescription("Play audio").assertExists()
    }
}
