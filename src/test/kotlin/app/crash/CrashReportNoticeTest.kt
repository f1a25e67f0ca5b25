/*
 * Checks the notice shown after a crash: a report recorded through CrashReportHandler is offered
 * the next time MainActivity starts. Copying and dismissing must each clear CrashReportStore and
 * remove the notice. Copying must also put the report, with the exception's message, on the
 * clipboard.
 */
package app.crash

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.solronix.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportNoticeTest {
    /**
     * The rule starts empty because MainActivity supplies the content; the rule only finds and
     * taps nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aCrashIsOfferedOnTheNextStartAndCopied() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Calling the handler directly records a report for the exception "boom" before the
        // activity is launched.
        CrashReportHandler(null, context).uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Previous launch crashed")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Copy & dismiss").performClick()
            compose.waitForIdle()
            // The first clip item holds the copied report, which must contain the exception
            // message.
            val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            assertTrue(clip.contains("boom"))
            // Copying also deletes the stored report.
            assertNull(CrashReportStore.load(context))
            compose.onNodeWithText("Previous launch crashed").assertDoesNotExist()
        }
    }

    @Test
    fun dismissingTheNoticeDropsTheReport() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CrashReportHandler(null, context).uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Previous launch crashed")).fetchSemanticsNodes().isNotEmpty() }
            // Dismiss runs ScreenAction kind 0.
            compose.onNodeWithText("Dismiss").performClick()
            compose.waitForIdle()
            // Dismissing deletes the report without copying it.
            assertNull(CrashReportStore.load(context))
            compose.onNodeWithText("Previous launch crashed").assertDoesNotExist()
        }
    }
}
