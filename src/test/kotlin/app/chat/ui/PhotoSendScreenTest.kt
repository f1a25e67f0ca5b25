/*
 * Drives the photo send screen and the photo editor under Robolectric and checks what their
 * callbacks receive. The first test passes a picked list with a repeated entry, removes one photo,
 * adds a caption and sends. The second writes a real PNG into the cache, rotates it in the editor
 * and decodes the file handed back on Save.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed

@RunWith(RobolectricTestRunner::class)
class PhotoSendScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theReviewedPhotosGoOutWithTheCaptionAtOriginalQuality() {
        val photos = listOf(Uri.parse("content://picked/a.png"), Uri.parse("content://picked/b.png"))
        // The send callback fills this with the URIs, the caption and the original-quality flag.
        // It stays null until Send fires.
        var sent: Triple<List<Uri>, String, Boolean>? = null
        // Three URIs go in, but the third equals the first, and the test expects the screen to
        // count 2 of them.
        compose.setThemed { PhotoSendScreen(photos + photos[0], {}, { uris, caption, original -> sent = Triple(uris, caption, original) }, "Ana", null) }
        // Waiting for the recipient header lets the screen finish loading before the counters are
        // checked.
        compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("To: Ana")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2/10 selected", substring = true).assertExists()
        compose.onNodeWithContentDescription("Remove photo 2").performClick()
        compose.onNodeWithText("1/10 selected", substring = true).assertExists()
        compose.onNodeWithText("Caption").performTextInput("Trip")
        // onNode fails unless exactly one toggleable node exists, so this is the original-quality
        // switch. Clicking it makes the callback's third value true.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Send").performScrollTo().performClick()
        compose.waitUntil(30_000) { sent != null }
        assertEquals(Triple(photos.take(1), "Trip", true), sent)
    }

    @Test
    fun theEditorsSaveHandsOnTheRotatedCopy() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A 4×2 bitmap is written as a PNG so that a rotation shows up as swapped sides.
        val photo = File(context.cacheDir, "wide.png").apply { outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        var saved: Uri? = null
        compose.setThemed { PhotoEditorDialog(Uri.fromFile(photo), { saved = it }, {}) }
        compose.onNodeWithText("Rotate").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntil(30_000) { saved != null }
        val copy = BitmapFactory.decodeFile(saved!!.path)
        // A quarter turn swaps the sides: 4 wide by 2 high becomes 2 wide by 4 high.
        assertEquals(2 to 4, copy.width to copy.height)
    }
}
