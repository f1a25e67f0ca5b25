/*
 * Renders three settings pages with setThemed inside a ComponentActivity and checks how each
 * reacts to taps. About copies the version to the clipboard with the label "GaGa Chat version" and
 * shows a confirmation. Help expands the first FAQ answer and collapses it on a second tap.
 * Permissions shows each permission's state and asks for the tapped one.
 */
package app.settings

import android.Manifest
import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.setThemed

@RunWith(RobolectricTestRunner::class)
class AboutHelpPagesTest {
    /**
     * The Android compose rule exposes the activity, which is needed for its clipboard service and
     * its Robolectric shadow.
     */
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aboutCopiesTheVersionAndSaysSo() {
        compose.setThemed { AboutPage({}, {}) }
        compose.onNodeWithText("Version").performClick()
        compose.onNodeWithText("Version copied").assertExists()
        assertEquals("GaGa Chat version", compose.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.description.label)
    }

    @Test
    fun helpOpensOneAnswerAndASecondTapClosesIt() {
        // The question and answer text come from FaqList itself, so the test follows whatever the
        // first entry says.
        val faq = FaqList.items.first()
        compose.setThemed { HelpPage {} }
        compose.onNodeWithText(faq.question).performClick()
        compose.onNodeWithText(faq.answer).assertExists()
        compose.onNodeWithText(faq.question).performClick()
        compose.onNodeWithText(faq.answer).assertDoesNotExist()
    }

    @Test
    fun permissionsShowEachStateAndATapAsksForTheRowsPermission() {
        // Camera is granted and the microphone is not, so the two rows show Allowed and Action
        // needed.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        compose.setThemed { PermissionsPage {} }
        compose.onNode(hasText("Camera") and hasContentDescription("Allowed")).assertExists()
        compose.onNode(hasText("Microphone") and hasContentDescription("Action needed")).performClick()
        // lastRequestedPermission holds the request made after the microphone row's tap, and it
        // must contain RECORD_AUDIO alone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
