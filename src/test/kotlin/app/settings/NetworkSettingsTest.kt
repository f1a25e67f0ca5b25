/*
 * Shows the network settings section, taps Network quality indicator and checks that
 * network.qualityIndicator is stored as false.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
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
class NetworkSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun networkQualityIndicatorTurnedOffOnTheNetworkPageIsKept() {
        compose.setCenterPage { vm, state ->
            SettingsSectionsContent(vm, remember { mutableStateOf(state.value) }.apply { value = state.value }, {}, {}, LocalContext.current, PaddingValues())
        }
        compose.onNodeWithText("Network quality indicator").performScrollTo().performClick()
        assertEquals(false, storedCenterValue("network.qualityIndicator"))
    }
}
