package app.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.settingsCenterViewModel

@RunWith(RobolectricTestRunner::class)
class TroubleshootResetTest {
    @Test
    fun resetReturnsTheSettingsCenterControlsToDefaults() {
        val vm = settingsCenterViewModel()
        vm.setToggle("widgets.today", false)
        idleUntil { vm.uiState.value.toggles["widgets.today"] == false }
        vm.resetSelected(SettingsSection.Preferences)
        idleUntil { "widgets.today" !in vm.uiState.value.toggles }
    }
}
