package app.settings

import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import chatlayout.ChatLayout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.settingsViewModel
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class MediaStorageSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun liteModeTurnedOnStaysOnWhenTheScreenOpensAgain() {
        val first = settingsViewModel()
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                MediaStorageScreen(first, first.uiState.collectAsState(), PaddingValues())
            }
        }
        compose.onNodeWithText("Lite mode").performClick()
        val next = settingsViewModel()
        assertTrue(idleUntil { next.uiState.value.liteMode })
    }
}
