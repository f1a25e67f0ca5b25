/*
 * Checks that the status column of the signed-in user's row in the users table follows the app. It
 * must be online while MainActivity is shown, come back to online through the heartbeat after
 * being forced offline, and turn offline once the activity is gone. The user's session is adopted
 * into the app's chat API before launch, so the app acts as that user.
 */
package app.di

import androidx.test.core.app.ActivityScenario
import app.solronix.GagaApplication
import app.solronix.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
import testing.app
import testing.appComponent
import testing.rows
import testing.startProviders
import testing.turnUntil
import testing.until
import testing.useStandIn

@RunWith(RobolectricTestRunner::class)
class PresenceTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }

    @Test
    fun theSignedInUserIsOnlineWhileTheAppIsShownKeptSoByTheHeartbeatAndOfflineAfter() {
        AndroidKeyStoreStandIn.install()
        startProviders()
        val user = BackendUser()
        val s = user.session!!
        // Hands the user's access and refresh tokens to the app's chat API, so presence updates
        // are written to this user's row.
        runBlocking { appComponent().chatApiLazy.get().adoptSession(s.accessToken, s.refreshToken, 3600) }
        // Selects only the status column of this user's row, returned as raw text for substring
        // checks.
        val status = { user.rows("users", "id=eq.${user.id}&select=status") }
        ActivityScenario.launch(MainActivity::class.java).use {
            assertTrue(until { status().contains("\"online\"") })
            // Marked offline meanwhile, the 45 s heartbeat publishes online again.
            GagaApplication.updatePresence(app(), false)
            assertTrue(until { status().contains("\"offline\"") })
            assertTrue(until(60) { status().contains("\"online\"") })
        }
        // The process counts as stopped a moment after its last activity goes.
        turnUntil { status().contains("\"offline\"") }
        assertTrue(status().contains("\"offline\""))
    }
}
