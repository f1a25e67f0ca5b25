/*
 * Builds a real DefaultAuthRepository against the test backend's URL. It uses an OkHttp Ktor
 * client configured by HttpClientFactory with a token refresher, the Supabase auth and REST APIs,
 * an in-memory Room database and an in-memory SessionStorage. The test calls deleteUpload with
 * named arguments for identifier, password and displayName. It then checks that the
 * LoadState.Success carries the email and that the repository's observed state holds the display
 * name.
 */
package app.friends

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.load.state.LoadState
import app.preferences.OnboardingPreferences
import app.session.AuthSession
import app.session.SessionStorage
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.AuthTokenRefresher
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.network.HttpClientFactory
import app.util.AndroidLogger
import app.util.SystemClock2
import dispatch.DefaultDispatchers
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import supabase.config.SupabaseConfig
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class DefaultAuthRepositoryTest {
    @Test
    fun registerByNamedArgumentsSignsUpWithTheDisplayName() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val config = SupabaseConfig(BackendStandIn.url)
        // Keeps the session in one field: save and clear set it, while current, accessToken and
        // userId read it. saveTokens does nothing, so only a whole saved session reaches the
        // store.
        val store = object : SessionStorage {
            var saved: AuthSession? = null
            override fun current(): AuthSession? = saved
            override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) {}
            override fun save(session: AuthSession) { saved = session }
            override fun accessToken(): String? = saved?.accessToken
            override fun userId(): String? = saved?.userId
            override fun clear() { saved = null }
        }
        // The AuthTokenRefresher is given the same store as the repository, so both read and write
        // one session.
        val client = HttpClient(OkHttp, HttpClientFactory(AuthTokenRefresher(store, config, SystemClock2(), AndroidLogger()), config, Json { ignoreUnknownKeys = true }))
        val repository: ChatSyncSource = DefaultAuthRepository(
            SupabaseAuthApi(client, config), SupabaseRestApi(client, config, store), store, OnboardingPreferences(context),
            SystemClock2(), DefaultDispatchers(), AndroidLogger(), context,
            Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).build(), config,
        )
        // System.nanoTime gives each run an address that no earlier run has registered.
        val email = "reg${System.nanoTime()}@example.com"
        // RegisterViewModel's call: named arguments in another order than the parameters.
        val result = repository.deleteUpload(identifier = email, password = "secret123", displayName = "Ada")
        // The cast fails the test with a ClassCastException if the call returns anything other
        // than Success.
        val session = (result as LoadState.Success).data
        assertEquals(email, session.email)
        // observeState().value is read at once, with no waiting, so the display name must already
        // be stored when deleteUpload returns.
        assertEquals("Ada", repository.observeState().value?.displayName)
    }
}
