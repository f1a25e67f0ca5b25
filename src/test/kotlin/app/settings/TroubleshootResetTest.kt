/*
 * Covers the troubleshooting tools over a settings center view model. Resetting the Preferences
 * section removes a toggle that was set just before. The troubleshooting screen shows the saved
 * session's user id and calls its permissions and help callbacks in the order they are tapped.
 */
package app.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.session.AuthSession
import app.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.setThemed
import testing.until
import testing.settingsCenterViewModel

@RunWith(RobolectricTestRunner::class)
class TroubleshootResetTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun resetReturnsTheSettingsCenterControlsToDefaults() {
        val vm = settingsCenterViewModel()
        vm.setToggle("widgets.today", false)
        until { vm.uiState.value.toggles["widgets.today"] == false }
        // After the reset, the key is gone from the toggle map rather than set back to a value.
        vm.resetSelected(SettingsSection.Preferences)
        assertTrue(until { "widgets.today" !in vm.uiState.value.toggles })
    }

    @Test
    fun troubleshootingShowsTheSignedInIdAndOpensPermissionsAndHelp() {
        AndroidKeyStoreStandIn.install()
        // The key store is set up before SessionStore saves a session for user-7, the id that the
        // screen must show.
        SessionStore(ApplicationProvider.getApplicationContext()).save(AuthSession("user-7", "a", "r", 0, null, null, null))
        val opened = mutableListOf<String>()
        // The second and third lambdas record each destination that is opened, in tap order.
        compose.setThemed { TroubleshootingScreen({}, { opened += "permissions" }, { opened += "help" }, settingsCenterViewModel()) }
        compose.onNodeWithText("user ID user-7", substring = true).assertExists()
        compose.onNodeWithText("Check permissions").performClick()
        compose.onNodeWithText("Help & support").performClick()
        assertEquals(listOf("permissions", "help"), opened)
    }
}
