package app.network.auth

import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import testing.BackendUser

class AuthInterceptorTest {
    @Test
    fun aRejectedAccessTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        val user = BackendUser()
        // The stored token still looks fresh to the app, but the server turns it away (401).
        val stale = user.session!!.accessToken + "x"
        user.session = user.session!!.copy(accessToken = stale)

        val row = SupabaseRestApi(user.client, user.config, user.store).getUser(user.id)

        assertEquals(user.id, row?.id)
        assertNotEquals(stale, user.session!!.accessToken)
    }
}
