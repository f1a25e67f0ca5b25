package app.solronix.push

import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import app.solronix.MainActivity
import app.solronix.core.network.auth.SupabaseAuthApi
import com.google.firebase.messaging.PushHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.app
import testing.authRepository
import testing.appComponent
import testing.network
import testing.rows
import testing.until
import testing.useStandIn

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }

    @Test
    fun tokenRegistersAfterSignInAndGoesOnSignOut() {
        val auth = appComponent().chatApiLazy.get()
        val user = BackendUser()
        ActivityScenario.launch(MainActivity::class.java).use {
            val s = user.session!!
            runBlocking { auth.adoptSession(s.accessToken, s.refreshToken, 3600) }
            // WorkManager's network callback is registered once the work is queued.
            until { WorkManager.getInstance(app()).getWorkInfosForUniqueWork("push_token_registration").get().isNotEmpty() }
            network(true)
            assertTrue(until { user.rows("devices", "user_id=eq.${user.id}").contains(PushHost.token) })
            // A second session reads the rows once sign-out has ended the first.
            val token = runBlocking { SupabaseAuthApi(user.client, user.config).signInWithPassword(s.email!!, "secret123").accessToken }
            // Sign-out over the user's in-memory session (the app's encrypted SessionStore has no AndroidKeyStore under Robolectric).
            runBlocking { user.authRepository().saveMeta() }
            assertTrue(until { !user.rows("devices", "user_id=eq.${user.id}", token).contains(PushHost.token) })
        }
    }
}
