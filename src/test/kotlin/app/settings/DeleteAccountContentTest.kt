/*
 * Renders DeleteAccountContent inside AppTheme in light and then dark theme, checking that its
 * Delete my account button exists in both and that tapping it sets the requested flag.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import chatlayout.ChatLayout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class DeleteAccountContentTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun deleteScreenShowsItsButtonInLightAndDarkTheme() {
        // dark is Compose state, so setting it to true later recomposes the theme without calling
        // setContent again.
        var dark by mutableStateOf(false)
        // requested is handed to the screen, and the tap on its button must turn it true.
        val requested = mutableStateOf(false)
        compose.setContent {
            AppTheme(darkTheme = dark, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                DeleteAccountContent(mutableStateOf(SettingsUiState()), requested, PaddingValues())
            }
        }
        compose.onNodeWithText("Delete my account").assertExists()
        dark = true
        compose.onNodeWithText("Delete my account").assertExists().performClick()
        assertTrue(requested.value)
    }
}
