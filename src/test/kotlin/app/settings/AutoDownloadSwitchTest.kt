package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.reopenedSettings
import testing.setSettingsPage

/** The storage page's auto-download switch (its own JVM: SettingsPagesTest turns Lite Mode on, which holds the switch off). */
@RunWith(RobolectricTestRunner::class)
class AutoDownloadSwitchTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun autoDownloadTurnedOffStaysOff() {
        compose.setSettingsPage { vm, state -> MediaDownloadSettingsContent(state, vm, PaddingValues()) }
        compose.onAllNodes(isToggleable())[1].performClick()
        assertTrue(reopenedSettings { !it.autoDownloadEnabled && !it.liteMode })
    }
}
