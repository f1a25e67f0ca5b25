package app.solronix

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun startShowsWelcomeThenTheSignInScreen() {
        System.setProperty("backend.url", BackendStandIn.url)
        ActivityScenario.launch(MainActivity::class.java).use {
            assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is GagaApplication)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Welcome")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Sign in").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Email me a sign-in code")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
