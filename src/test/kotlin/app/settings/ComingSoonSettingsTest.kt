/*
 * Renders BusinessScreen over settingsCenterViewModel and checks two behaviours: its notify row
 * stores true under comingSoon.business.notify, and a planned row opens a details view that its
 * Got it button closes.
 */
package app.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.settingsCenterViewModel
import testing.setThemed
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class ComingSoonSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun notifyMeOnTheBusinessPageIsKept() {
        // The settings/business route's page (Settings2Routes).
        compose.setThemed { BusinessScreen({}, settingsCenterViewModel()) }
        compose.onNodeWithText("Notify me about Business & Team").performScrollTo().performClick()
        // One tap must leave true stored, so the notify row is expected to start off.
        assertEquals(true, storedCenterValue("comingSoon.business.notify"))
    }

    @Test
    fun aPlannedRowOpensItsDetailsAndGotItClosesThem() {
        compose.setThemed { BusinessScreen({}, settingsCenterViewModel()) }
        compose.onNodeWithText("Organization profile").performScrollTo().performClick()
        compose.onNodeWithText("Got it").performClick()
        // Got it must be gone from the tree once tapped, which shows the details were closed.
        compose.onNodeWithText("Got it").assertDoesNotExist()
    }
}
