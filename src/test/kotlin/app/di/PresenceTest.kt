package app.di

import androidx.test.core.app.ActivityScenario
import app.solronix.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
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
    fun theSignedInUserIsOnlineWhileTheAppIsShownAndOfflineAfter() {
        AndroidKeyStoreStandIn.install()
        startProviders()
        val user = BackendUser()
        val s = user.session!!
        runBlocking { appComponent().chatApiLazy.get().adoptSession(s.accessToken, s.refreshToken, 3600) }
        val status = { user.rows("users", "id=eq.${user.id}&select=status") }
        ActivityScenario.launch(MainActivity::class.java).use {
            assertTrue(until { status().contains("\"online\"") })
        }
        // The process counts as stopped a moment after its last activity goes.
        turnUntil { status().contains("\"offline\"") }
        assertTrue(status().contains("\"offline\""))
    }
}
