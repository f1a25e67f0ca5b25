/*
 * Checks that a single tap on the Search inside conversations row of the search settings page
 * stores false under the search.insideConversations key.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setCenterPage
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class SearchSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun searchInsideConversationsTurnedOffIsKept() {
        compose.setCenterPage { vm, state -> SearchSettingsContent(vm, state, PaddingValues()) }
        compose.onNodeWithText("Search inside conversations").performClick()
        assertEquals(false, storedCenterValue("search.insideConversations"))
    }
}
