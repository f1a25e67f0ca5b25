package app.settings

import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.solronix.core.model.PrivacyAudience
import chatlayout.ChatLayout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.idleUntil
import testing.settingsViewModel
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class AccountPrivacyTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun lastSeenPickedAsNobodyIsSavedAndShownAgain() {
        val user = BackendUser()
        val first = settingsViewModel(user)
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                AccountPrivacyScreen(first, first.uiState.collectAsState(), PaddingValues())
            }
        }
        compose.onNodeWithText("Last seen").performClick()
        compose.onNodeWithText("Nobody").performClick()
        val next = settingsViewModel(user)
        assertTrue(idleUntil { next.uiState.value.privacy?.lastSeen == PrivacyAudience.NOBODY })
    }
}
