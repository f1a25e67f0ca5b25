/*
 * Launches MainActivity and switches the network with the network helper. After each switch it
 * waits up to 10 seconds for the "No connection" text, which must be gone while online and present
 * while offline.
 */
package app.network

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.solronix.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.network

@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * fetchSemanticsNodes returns a list instead of failing when nothing matches, so this check
     * can be polled.
     */
    private fun bannerShown() = compose.onAllNodes(hasText("No connection")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theBannerFollowsTheNetwork() {
        ActivityScenario.launch(MainActivity::class.java).use {
            network(true)
            compose.waitUntil(10_000) { !bannerShown() }
            network(false)
            compose.waitUntil(10_000) { bannerShown() }
        }
    }
}
