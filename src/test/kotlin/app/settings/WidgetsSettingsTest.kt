/*
 * Renders SettingsCenterContent under Robolectric, and each test clicks one widget row. The first
 * test checks the result through storedCenterValue for a key. The second checks it through the
 * predicate that reopenedSettings evaluates.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.reopenedSettings
import testing.setCenterPage
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class WidgetsSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theNewChatShortcutTurnedOnIsKept() {
        compose.setCenterPage { vm, state -> SettingsCenterContent(vm, state, PaddingValues()) }
        // performScrollTo comes before the click so that a row lying outside the visible part of
        // the page can still be reached. One click is expected to leave true stored under
        // widgets.newChat.
        compose.onNodeWithText("New chat shortcut").performScrollTo().performClick()
        assertEquals(true, storedCenterValue("widgets.newChat"))
    }

    @Test
    fun hideSensitiveTurnedOffThereShowsInTheSettingsState() {
        compose.setCenterPage { vm, state -> SettingsCenterContent(vm, state, PaddingValues()) }
        compose.onNodeWithText("Hide sensitive widget content").performScrollTo().performClick()
        // The lambda is true only when hideSensitive is false, so the assertion passes only if
        // reopenedSettings reports that state after the click.
        assertTrue(reopenedSettings { !it.hideSensitive })
    }
}
