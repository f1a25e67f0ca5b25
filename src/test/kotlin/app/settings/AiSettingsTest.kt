/*
 * Renders SettingsScreenContent3 through setCenterPage and picks Bengali as the assistant's
 * response language. It then checks that storedCenterValue for "ai.responseLanguage" is "Bengali".
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
class AiSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theAssistantsResponseLanguageIsKept() {
        // The remembered state is set to state.value on every composition of this lambda, so the
        // content sees the latest page state.
        compose.setCenterPage { vm, state -> SettingsScreenContent3(vm, remember { mutableStateOf(state.value) }.apply { value = state.value })(PaddingValues()) }
        compose.onNodeWithText("Enable GaGa AI Assistant").assertExists()
        compose.onNodeWithText("Assistant response language").performScrollTo().performClick()
        compose.onNodeWithText("Bengali").performClick()
        assertEquals("Bengali", storedCenterValue("ai.responseLanguage"))
    }
}
