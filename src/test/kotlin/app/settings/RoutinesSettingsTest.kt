/*
 * Shows the routines page, checks that its three group headers and two of its rows can be scrolled
 * to, then turns on Weekly planning and checks that routines.weeklyPlanning is stored as true.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setCenterPage
import testing.storedCenterValue

@RunWith(RobolectricTestRunner::class)
class RoutinesSettingsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theThreeGroupsShowAndWeeklyPlanningTurnedOnIsKept() {
        // The function SettingsGroupsContent returns is called directly, so the current composer
        // and 0 are passed by hand after the padding.
        compose.setCenterPage { vm, state -> SettingsGroupsContent(vm, state.mutableCopy())(PaddingValues(), currentComposer, 0) }
        // performScrollTo fails when no node has the text, so this loop also asserts that each
        // label exists.
        listOf("DAILY RHYTHM", "GOALS & HABITS", "FOCUS & PROGRESS", "Morning briefing", "Focus mode").forEach { compose.onNodeWithText(it).performScrollTo() }
        compose.onNodeWithText("Weekly planning").performScrollTo().performClick()
        assertEquals(true, storedCenterValue("routines.weeklyPlanning"))
    }
}
