package app.chat.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed

@RunWith(RobolectricTestRunner::class)
class MessageContentTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aPhotoNotYetLoadedShowsAsAPhotoNotAVideo() {
        val photo = Message(id = "p", chatId = "c", senderId = "u", type = MessageType.IMAGE, createdAt = 0, status = MessageStatus.SENT)
        compose.setThemed { MessageContent(photo, Color.Black, true, {}, {}, "u", { _, _ -> }, {}, {}, null, {}) }
        compose.onNodeWithText("Photo").assertExists()
        compose.onNodeWithText("Video").assertDoesNotExist()
    }
}
