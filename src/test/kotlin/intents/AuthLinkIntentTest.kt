/*
 * Starts MainActivity with a VIEW intent that carries a backend user's tokens in the URL fragment.
 * It checks the app signs that user in: the profile setup screen appears, and the app's
 * SessionStore reports the user's id.
 */
package intents

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.SessionStore
import app.solronix.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendStandIn
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class AuthLinkIntentTest {
    /**
     * An empty rule, because ActivityScenario starts the activity and the rule only finds its
     * nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    // Set before the Application builds its backend config.
    companion object {
        // Runs once before any test in the class, so the property is set before the Application is
        // created.
        @JvmStatic @BeforeClass fun backend() { System.setProperty("backend.url", BackendStandIn.url) }
    }

    @Test
    fun signInLinkOpenedFromOutsideSignsTheNewUserIn() {
        // Installed before the activity writes the session to its store.
        AndroidKeyStoreStandIn.install()
        val user = BackendUser()
        val session = user.session!!
        // The tokens go in the URL fragment together with expires_in and type=magiclink.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/auth-callback#access_token=" +
            session.accessToken + "&refresh_token=" + session.refreshToken + "&expires_in=3600&type=magiclink"))
            .setClassName("app.solronix", "app.solronix.MainActivity")
        // use closes the scenario when the block ends, even if an assertion fails.
        ActivityScenario.launch<MainActivity>(link).use {
            // Up to 15 s for the link to be handled; a user with no profile yet lands on setup.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Set up your profile")).fetchSemanticsNodes().isNotEmpty() }
            // Kept in the app's own session store, which the onboarding steps read.
            assertEquals(user.id, SessionStore(ApplicationProvider.getApplicationContext()).userId())
        }
    }
}
