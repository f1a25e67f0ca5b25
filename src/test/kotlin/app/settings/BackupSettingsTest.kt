package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import chatlayout.ChatLayout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.settingsCenterViewModel
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class BackupSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aDailyScheduleChosenOnTheBackupPageIsKept() {
        val vm = settingsCenterViewModel()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                BackupScreenContent(vm, vm.uiState.collectAsState(), PaddingValues())
            }
        }
        compose.onNodeWithText("Automatic backup").performScrollTo().performClick()
        compose.onNodeWithText("Daily").performClick()
        val next = settingsCenterViewModel()
        idleUntil { next.uiState.value.choices["backup.schedule"] == "Daily" }
    }
}
