/*
 * Checks what SplashViewModel does at start with a stored session. A session that expires in 30
 * seconds is reported authenticated at once and then renewed with a new refresh token for the same
 * user. A session revoked on the server by a global sign-out ends with the local session cleared.
 */
package app.auth.splash

import androidx.test.core.app.ApplicationProvider
import app.preferences.AppIntroPreferences
import app.solronix.core.network.auth.SupabaseAuthApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.authRepository
import testing.until

@RunWith(RobolectricTestRunner::class)
class SplashSessionTest {
    @Test
    fun aSessionAboutToExpireIsCheckedAndRenewedWhenTheAppStarts() {
        val user = BackendUser()
        // Moves the expiry 30 seconds ahead, close enough that start-up is expected to renew the
        // session.
        val old = user.session!!.copy(expiresAtMillis = System.currentTimeMillis() + 30_000)
        user.session = old
        val splash = SplashViewModel(user.authRepository(), AppIntroPreferences(ApplicationProvider.getApplicationContext()))
        assertEquals(SplashState.Authenticated, splash.state.value)
        // Renewal happens in the background, so the test waits for the refresh token to change.
        assertTrue(until(30) { user.session?.refreshToken != old.refreshToken })
        assertEquals(old.userId, user.session?.userId)
        // The renewed session must expire more than one minute from now.
        assertTrue(user.session!!.expiresAtMillis > System.currentTimeMillis() + 60_000)
    }

    @Test
    fun aSessionSignedOutElsewhereEndsHereWhenTheAppStarts() {
        val user = BackendUser()
        // Another device signs every session of the account out; this one still holds its token.
        runBlocking { SupabaseAuthApi(user.client, user.config).signOut(user.session!!.accessToken, "global") }
        SplashViewModel(user.authRepository(), AppIntroPreferences(ApplicationProvider.getApplicationContext()))
        // The local session is expected to be cleared after start-up.
        assertTrue(until(30) { user.session == null })
    }
}
