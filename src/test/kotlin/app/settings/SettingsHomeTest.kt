/*
 * Renders SettingsScreen with a callback that records the route a row opens. It types a title into
 * the search field and checks that the list narrows. It then checks that the matching row reports
 * settings/blocked.
 */
package app.settings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.i18n.LocalizedStrings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.settingsViewModel

@RunWith(RobolectricTestRunner::class)
class SettingsHomeTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun searchNarrowsTheHomeAndARowOpensItsRoute() {
        val viewModel = settingsViewModel()
        var opened: String? = null
        compose.setThemed { SettingsScreen({}, {}, { opened = it }, null, viewModel) }
        val strings = LocalizedStrings.english
        // onNode requires exactly one match, so the search field must be the only node here that
        // accepts text input.
        compose.onNode(hasSetTextAction()).performTextInput(strings.blockedUsersTitle)
        // The blocked users title matches two rows, as the header count shows, and the appearance
        // row no longer matches and drops out.
        compose.onNodeWithText("2 RESULTS").assertExists()
        compose.onNodeWithText(strings.appearanceTitle).assertDoesNotExist()
        compose.onNodeWithText(strings.blockedUsersSubtitle).performClick()
        assertEquals("settings/blocked", opened)
    }
}
