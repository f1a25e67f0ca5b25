/*
 * Calls saveMeta on a BackendUser's auth repository, then checks that the local session is cleared
 * and that the auth server's /user endpoint refuses the earlier access token with 401.
 */
package app.friends

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import supabase.config.SupabaseConfig
import testing.BackendUser
import testing.authRepository

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signOutEndsTheSessionOnTheServerAndClearsItHere() {
        val user = BackendUser()
        // The token is read before the call because user.session is null afterwards.
        val token = user.session!!.accessToken
        runBlocking { user.authRepository().saveMeta() }
        assertNull(user.session)
        val check = URL(user.config.authUrl + "/user").openConnection() as HttpURLConnection
        check.setRequestProperty("apikey", SupabaseConfig.ANON_KEY)
        check.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, check.responseCode)
    }
}
