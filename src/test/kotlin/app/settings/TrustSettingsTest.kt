/*
 * Renders PrivacySettingsContent through setCenterPage and clicks the spam filtering row once. It
 * then expects storedCenterValue to give false for the trust.spamFilter key.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setCenterPage
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class TrustSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun spamFilteringTurnedOffOnTheTrustPageIsKept() {
        // The trailing empty lambda is the last argument of PrivacySettingsContent, and this test
        // does not exercise it.
        compose.setCenterPage { vm, state -> PrivacySettingsContent(PaddingValues(), vm, state) {} }
        compose.onNodeWithText("Spam filtering for unknown senders").performClick()
        assertEquals(false, storedCenterValue("trust.spamFilter"))
    }
}
