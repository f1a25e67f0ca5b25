/*
 * Renders single messages through MessageContent and checks what each message type shows. A photo
 * with nothing loaded must be labelled as a photo, and a shared location's map pin opens a dialog
 * that its Done button closes.
 */
package app.chat.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
        // The message has only a type and no media, so the check covers how an unloaded photo is
        // labelled.
        val photo = Message(id = "p", chatId = "c", senderId = "u", type = MessageType.IMAGE, createdAt = 0, status = MessageStatus.SENT)
        // "u" is both the sender and the current user here, so the message renders as the user's
        // own.
        compose.setThemed { MessageContent(photo, Color.Black, true, {}, {}, "u", { _, _ -> }, {}, {}, null, {}) }
        compose.onNodeWithText("Photo").assertExists()
        compose.onNodeWithText("Video").assertDoesNotExist()
    }

    @Test
    fun aSharedLocationsMapOpensItsDialogWhichDoneCloses() {
        System.setProperty("map.tiles.url", "http://127.0.0.1:9/tile") // no tile server: the map shows its pin alone
        val place = Message(id = "l", chatId = "c", senderId = "u", type = MessageType.LOCATION, text = "Harbour", latitude = 48.85837,
            longitude = 2.29448, createdAt = 0, status = MessageStatus.SENT)
        compose.setThemed { MessageContent(place, Color.Black, true, {}, {}, "u", { _, _ -> }, {}, {}, null, {}) }
        // A tap on the pin opens the location dialog.
        compose.onNodeWithContentDescription("Selected location pin").performClick()
        compose.onNodeWithText("Done").performClick()
        // After Done the dialog, and its button with it, is gone.
        compose.onNodeWithText("Done").assertDoesNotExist()
    }
}
