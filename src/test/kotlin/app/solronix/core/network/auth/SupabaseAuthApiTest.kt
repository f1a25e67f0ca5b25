/*
 * Runs sign-up and then sign-in through SupabaseAuthApi against BackendStandIn.url and checks that
 * both return the same user id. The HTTP client is built on OkHttp with HttpClientFactory, an
 * AuthTokenRefresher over an empty session store, and JSON parsing that skips unknown keys.
 */
package app.solronix.core.network.auth

import app.session.AuthSession
import app.session.SessionStorage
import app.solronix.network.HttpClientFactory
import app.util.AndroidLogger
import app.util.SystemClock2
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import supabase.config.SupabaseConfig
import testing.BackendStandIn

class SupabaseAuthApiTest {
    private val config = SupabaseConfig(BackendStandIn.url)
    // Sign-up and sign-in read no stored session.
    private val store = object : SessionStorage {
        // Every read returns null and every write is dropped, so nothing is kept between calls.
        override fun current(): AuthSession? = null
        override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) {}
        override fun save(session: AuthSession) {}
        override fun accessToken(): String? = null
        override fun userId(): String? = null
        override fun clear() {}
    }
    private val refresher = AuthTokenRefresher(store, config, SystemClock2(), AndroidLogger())
    private val client = HttpClient(OkHttp, HttpClientFactory(refresher, config, Json { ignoreUnknownKeys = true }))
    private val api = SupabaseAuthApi(client, config)

    @Test
    fun signInAfterSignUpReturnsTheSameUser() = runBlocking {
        // System.nanoTime makes the address differ on each run, so sign-up does not hit an email
        // that is already registered.
        val email = "user${System.nanoTime()}@example.com"
        val signedUp = api.signUpWithPassword(email, "Ada", "secret123")
        val signedIn = api.signInWithPassword(email, null, "secret123")
        assertEquals(signedUp.user.id, signedIn.user.id)
    }
}
