package app.settings

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.until
import testing.settingsCenterViewModel

@RunWith(RobolectricTestRunner::class)
class TroubleshootResetTest {
    @Test
    fun resetReturnsTheSettingsCenterControlsToDefaults() {
        val vm = settingsCenterViewModel()
        vm.setToggle("widgets.today", false)
        until { vm.uiState.value.toggles["widgets.today"] == false }
        vm.resetSelected(SettingsSection.Preferences)
        assertTrue(until { "widgets.today" !in vm.uiState.value.toggles })
    }
}
