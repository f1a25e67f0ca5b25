/*
 * Renders MyQrScreen inside a light, English, compact-layout AppTheme, with a MyQrViewModel built
 * from one GroupTesting user's auth and members, and drives it through the Compose rule. The test
 * checks that the QR image is shown and taps the top bar's refresh. It then waits for the image to
 * be back, taps Copy Link, and compares the system clipboard's first item with chatProfileUrl for
 * the same user id.
 */
package app.feature.qr

import android.content.ClipboardManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import chatlayout.ChatLayout
import groups.GroupTesting
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class MyQrScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun myQrShowsTheCodeAndCopiesMyProfileLink() {
        val me = GroupTesting()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                MyQrScreen({}, onScanFriend = {}, viewModel = MyQrViewModel(me.auth, me.members))
            }
        }
        compose.onNodeWithContentDescription("Profile QR code").assertExists()
        // The top bar's Refresh profile (ProfileQrComposableCache) makes the code again.
        compose.onNodeWithContentDescription("Refresh profile").performClick()
        // Polls for up to 30 000 ms until a QR node exists again; an immediate assertExists could
        // run before the refresh has made the code again.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Profile QR code").fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo comes first because the button may lie below the visible part of the
        // screen.
        compose.onNodeWithText("Copy Link").performScrollTo().performClick()
        // Each !! fails the test if the clipboard service or a clip is missing.
        val clip = me.context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(chatProfileUrl(me.user.id), clip.getItemAt(0).text)
    }
}
