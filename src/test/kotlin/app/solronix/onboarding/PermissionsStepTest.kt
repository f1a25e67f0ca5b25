package app.solronix.onboarding

import android.Manifest
import androidx.compose.ui.test.junit4.createComposeRule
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
    @get:Rule val compose = createComposeRule()

    @Test
    fun eachPermissionShowsAndThoseAllowedAreCounted() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        var next = false
        compose.setThemed { OnboardingPermissionsScreen(onContinue = { next = true }, onBack = {}) }
        listOf("Notifications", "Camera", "Microphone", "Background reliability", "1 of 3 permissions allowed").forEach {
            compose.onNodeWithText(it).performScrollTo()
        }
        compose.onNodeWithText("Get Started").performScrollTo().performClick()
        assertTrue(next)
    }
}
