/*
 * Runs the add-by-code flow inside the launched MainActivity for Ada, whose session is adopted and
 * whose onboarding is marked done before launch. Each step waits with until for its text or
 * description before acting. until returns a Boolean, and check throws when the wait ends false,
 * so a step that never appears fails the test at that point.
 */
package app.feature.qr

import android.Manifest
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.preferences.OnboardingPreferences
import app.solronix.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
import testing.app
import testing.appComponent
import testing.until
import testing.useStandIn

/** Add by code in the running app (AddByCodeScreenContent): the people hub's scan opens the camera, which hides; a profile link finds the person and Add friend sends the request. */
@RunWith(RobolectricTestRunner::class)
class AddByCodeScreenTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * True when any node shows the text; it does not fail when none does.
     */
    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Clicks the first match, so a text shown on several nodes still resolves to one.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().performClick()

    @Test
    fun aScannedProfileLinkFindsThePersonAndAddFriendSendsTheRequest() {
        AndroidKeyStoreStandIn.install()
        // Granting the camera permission up front lets the scan button open the camera without a
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        val ada = BackendUser()
        val bo = BackendUser()
        runBlocking {
            // Onboarding is marked complete for Ada so the launch can reach the People entry.
            OnboardingPreferences(app()).complete(ada.id)
            ada.session!!.run { appComponent().chatApiLazy.get().adoptSession(accessToken, refreshToken, 3600) }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            tap("People")
            check(until { compose.onAllNodes(hasContentDescription("Scan friend QR code")).fetchSemanticsNodes().isNotEmpty() })
            compose.onAllNodes(hasContentDescription("Scan friend QR code")).onFirst().performClick()
            check(until { has("Hide camera") })
            tap("Hide camera")
            check(until { has("Scan with camera") })
            // The first editable field receives bo's profile URL in place of a scanned code.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(chatProfileUrl(bo.id))
            tap("Find")
            check(until { has("Add friend") })
            // The result sits below the fold of the scrolling body.
            compose.onAllNodes(hasText("Add friend")).onFirst().performScrollTo().performClick()
            check(until { has("Friend request sent") })
        }
    }
}
