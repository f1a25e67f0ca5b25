/*
 * Signs up a fresh account on the local backend while constructing itself and keeps the session in
 * the mutable session property. The anonymous SessionStorage reads and writes that property, and
 * the refresher and HTTP client are built over it. Requests made through client therefore use, and
 * can refresh, this session. Construction blocks on a network call.
 */
package testing

import app.session.AuthSession
import app.session.SessionStorage
import app.solronix.core.network.auth.AuthTokenRefresher
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.network.HttpClientFactory
import app.util.Logger
import app.util.TimeProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import supabase.config.SupabaseConfig

/** A new user signed up on the stand-in, with the shared HTTP client built as AppComponent builds it. */
class BackendUser {
    val config = SupabaseConfig(BackendStandIn.url)
    /**
     * This is the state shared by store, refresher and client; tests set it to null to start with
     * no signed-in user.
     */
    var session: AuthSession? = null
    val store = object : SessionStorage {
        override fun current() = session
        override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) {
            // With no current session, copy is skipped and new tokens are dropped.
            session = session?.copy(accessToken = accessToken, refreshToken = refreshToken, expiresAtMillis = expiresAtMillis)
        }
        // The qualified receiver is needed because the parameter shadows the property.
        override fun save(session: AuthSession) { this@BackendUser.session = session }
        override fun accessToken() = session?.accessToken
        override fun userId() = session?.userId
        override fun clear() { session = null }
    }
    val logger = object : Logger {
        override fun verbose(message: String) {}
        override fun debug(tag: String?, message: String) {}
        override fun warn(tag: String?, message: String?) {}
        override fun error(message: String?, throwable: Throwable?) {}
    }
    val clock = object : TimeProvider { override fun currentTimeMillis() = System.currentTimeMillis() }
    val refresher = AuthTokenRefresher(store, config, clock, logger)
    /**
     * ignoreUnknownKeys lets responses carry fields the models lack without failing decoding.
     */
    val client = HttpClient(OkHttp, HttpClientFactory(refresher, config, Json { ignoreUnknownKeys = true }))
    val id: String

    init {
        // The constructing thread waits for the sign-up; any failure propagates out of the
        // constructor.
        val signedUp = runBlocking {
            SupabaseAuthApi(client, config).signUpWithPassword("u${UUID.randomUUID()}@example.com", null, "secret123")
        }
        // expiresIn is in seconds: 3600 gives an expiry of now plus 3,600,000 ms.
        session = AuthSession(signedUp.user.id, signedUp.accessToken, signedUp.refreshToken,
            System.currentTimeMillis() + signedUp.expiresIn * 1000, signedUp.user.email, null, null)
        id = signedUp.user.id
    }
}
