/*
 * Launches MainActivity under Robolectric against BackendStandIn.url and checks start-up behaviour
 * through the Compose tree. The first test goes from the welcome screen to sign-up, back to
 * welcome, then to sign-in and on to sign-up. The second changes two settings on the running
 * activity and compares activity instances to see which change replaces it.
 */
package app.solronix

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppLanguage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
    fun startShowsWelcomeWhoseCreateAnAccountAndSignInLeadToSignUp() {
        // The property is set before the launch, so any code that reads it during start-up sees
        // BackendStandIn.url.
        System.setProperty("backend.url", BackendStandIn.url)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is GagaApplication)
            // shows polls for up to 30 seconds until at least one node carries the text. If
            // waitUntil times out it throws, which fails the test.
            val shows = { text: String -> compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() } }
            shows("Welcome")
            compose.onNodeWithText("Create an account").performClick()
            shows("Confirm password")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            shows("Welcome")
            compose.onNodeWithText("Sign in").performClick()
            shows("Email me a sign-in code")
            compose.onNodeWithText("Create an account").performClick()
            shows("Confirm password")
        }
    }

    @Test
    fun onlyALanguageChangeRecreatesTheActivity() {
        System.setProperty("backend.url", BackendStandIn.url)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val now = { compose.waitForIdle(); var a: MainActivity? = null; scenario.onActivity { a = it }; a!! }
            val first = now()
            runBlocking { first.settingsPreferences.setNotificationsEnabled(false) }
            assertSame(first, now())
            runBlocking { first.settingsPreferences.setLanguage(AppLanguage.BENGALI) }
            assertNotSame(first, now())
        }
    }
}
