/*
 * Shows the calls page, opens Default speaker, picks Speaker and checks that calls.speakerDefault
 * holds Speaker.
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
class CallsSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aSpeakerChosenOnTheCallsPageIsKept() {
        // SettingsContent yields a function that takes the padding, hence the second call with
        // PaddingValues(); it is given state.mutableCopy() rather than state itself.
        compose.setCenterPage { vm, state -> SettingsContent(vm, state.mutableCopy())(PaddingValues()) }
        compose.onNodeWithText("Default speaker").performScrollTo().performClick()
        compose.onNodeWithText("Speaker").performClick()
        assertEquals("Speaker", storedCenterValue("calls.speakerDefault"))
    }
}
