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
class ComingSoonSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun notifyMeOnTheBusinessPageIsKept() {
        val vm = settingsCenterViewModel()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                BusinessSectionContent(vm, vm.uiState.collectAsState())(PaddingValues())
            }
        }
        compose.onNodeWithText("Notify me about Business & Team").performScrollTo().performClick()
        val next = settingsCenterViewModel()
        idleUntil { next.uiState.value.getToggle("comingSoon.business.notify", false) }
    }
}
