/*
 * Checks end to end that the receiving member can open a view-once image a single time. The sender
 * uploads an 8×8 red PNG through its own image service. A Message with the same id and isViewOnce
 * set is built locally. The reader's view model then opens it twice, and the second screen must
 * show the refusal text. Both opens share one view model; only the composition is replaced between
 * them.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.chat.presentation.ChatViewModelTest
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType
import chatlayout.ChatLayout
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.runBlocking
import messages.ImageMessageService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.authRepository
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class ViewOnceScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theOtherMemberSeesTheViewOncePhotoOnceThenItIsRefused() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = ChatViewModelTest().chat(sender, reader)
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val id = UUID.randomUUID().toString()
        runBlocking { ImageMessageService(sender.config, sender.store, sender.refresher).sendImage(sender.id, chat, id, "image/png", photo) }
        // The message shares the uploaded id, chat and sender, and isViewOnce is set, so the
        // screen handles it as a view-once photo.
        val message = Message(id = id, chatId = chat, senderId = sender.id, type = MessageType.IMAGE, createdAt = 0, status = MessageStatus.SENT, isViewOnce = true)
        // This service uses the reader's config, store and refresher, so the open is made as the
        // other member, not as the sender.
        val viewModel = ViewOncePhotoViewModel(ImageMessageService(reader.config, reader.store, reader.refresher), reader.authRepository())
        // This value keys the screen below. Changing it disposes the first ViewOnceScreen and
        // composes a fresh one.
        var opening by mutableIntStateOf(0)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { key(opening) { ViewOnceScreen(message, {}, viewModel) } }
        }
        compose.onNodeWithText("Open once").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("View-once photo").fetchSemanticsNodes().isNotEmpty() }
        // The new key drops the first screen's remembered state, so the second "Open once" starts
        // from a fresh screen.
        opening = 1
        compose.onNodeWithText("Open once").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("This photo has already been opened, expired or is unavailable.").fetchSemanticsNodes().isNotEmpty() }
    }
}
