/*
 * Checks that an option picked in the session expiry dialog of the SOS alerts page is stored as
 * its own label text under the safe.sessionExpiry key.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setCenterPage
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class SafetySettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theSafetySessionsExpiryChosenIsKept() {
        compose.setCenterPage { vm, state -> SosAlertsContent(PaddingValues(), vm, state) {} }
        // The row is scrolled into view before the click, so the click lands on it even when it
        // sits below the first screenful.
        compose.onNodeWithText("Session expiry behavior").performScrollTo().performClick()
        compose.onNodeWithText("Prompt to extend").performClick()
        assertEquals("Prompt to extend", storedCenterValue("safe.sessionExpiry"))
    }
}
