/*
 * Renders OnboardingPermissionsScreen on its own inside a ComponentActivity and checks its rows
 * and allowed count against permissions granted through Robolectric's shadows. The second test
 * changes the battery-optimization exemption while the screen is showing, then takes the activity
 * through a pause and resume, so the test shows whether the screen reads that state again on
 * resume.
 */
package app.solronix.onboarding

import android.Manifest
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.app
import testing.setThemed

/** The onboarding permissions step shows the first-commit PermissionsPageContent: a row per permission, the count allowed. */
@RunWith(RobolectricTestRunner::class)
class PermissionsStepTest {
    /**
     * The Android compose rule exposes the activity scenario, which the second test uses to move
     * the lifecycle.
     */
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun eachPermissionShowsAndThoseAllowedAreCounted() {
        // Only the camera is granted, so the screen should read 1 of 3.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        var next = false
        compose.setThemed { OnboardingPermissionsScreen(onContinue = { next = true }, onBack = {}) }
        listOf("Notifications", "Camera", "Microphone", "Background reliability", "1 of 3 permissions allowed").forEach {
            // performScrollTo fails when no node has the text, so each scroll also asserts that
            // the row exists.
            compose.onNodeWithText(it).performScrollTo()
        }
        compose.onNodeWithText("Get Started").performScrollTo().performClick()
        // Get Started must invoke the onContinue callback.
        assertTrue(next)
    }

    @Test
    fun backgroundReliabilityIsReadAgainOnReturnFromTheSettings() {
        compose.setThemed { OnboardingPermissionsScreen(onContinue = {}, onBack = {}) }
        val allowed = { compose.onAllNodesWithContentDescription("Allowed").fetchSemanticsNodes().size }
        compose.onNodeWithText("Background reliability").performScrollTo()
        // Nothing has been granted in this test, so no node is described as Allowed.
        assertEquals(0, allowed())
        shadowOf(app().getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app().packageName, true)
        // Moving back to STARTED pauses the activity and RESUMED resumes it, which is the point at
        // which the screen is expected to read the setting again.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(30_000) { allowed() == 1 }
    }
}
