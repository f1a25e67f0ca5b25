/*
 * Writes several settings through SettingsPreferences setters and reads each back from the first
 * value of its matching flow. The SessionStorage reports user id "user-1" and no tokens. Theme
 * mode is written twice to show that a later value replaces an earlier one. The language is also
 * checked in the gaga_locale shared preferences under the key "lang".
 */
package app.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.solronix.core.network.rest.SupabaseRestApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import app.session.AuthSession
import app.session.SessionStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import supabase.config.SupabaseConfig

@RunWith(RobolectricTestRunner::class)
class SettingsPreferencesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every member is a no-op or returns null except userId, so the preferences see a user id but
     * no session or token.
     */
    private val session = object : SessionStorage {
        override fun current(): AuthSession? = null
        override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) = Unit
        override fun save(session: AuthSession) = Unit
        override fun accessToken(): String? = null
        override fun userId(): String? = "user-1"
        override fun clear() = Unit
    }

    // These settings never reach the server: the REST client is built but never called.
    private val preferences = SettingsPreferences(context, session, SupabaseRestApi(HttpClient(OkHttp), SupabaseConfig("http://localhost"), session))

    @Test
    fun settingsWrittenThroughSettersAreReadBackThroughTheirFlows() = runBlocking {
        preferences.setThemeMode(ThemeMode.DARK)
        assertEquals(ThemeMode.DARK, preferences.themeMode.first())
        // Writing LIGHT after DARK shows that a second write replaces the stored value instead of
        // the first one staying.
        preferences.setThemeMode(ThemeMode.LIGHT)
        assertEquals(ThemeMode.LIGHT, preferences.themeMode.first())

        preferences.setChatBackground(ChatBackground.DEFAULT)
        assertEquals(ChatBackground.DEFAULT, preferences.chatBackground.first())

        preferences.setMediaPolicy(MediaPolicy.NEVER)
        assertEquals(MediaPolicy.NEVER, preferences.mediaDownloadPolicy.first())

        preferences.setLiteModeEnabled(true)
        assertEquals(true, preferences.dataSaver.first())

        preferences.setLanguage(AppLanguage.BENGALI)
        assertEquals(AppLanguage.BENGALI, preferences.language.first())
        // MainActivity.attachBaseContext reads the language from here before DataStore is up.
        val locale = context.getSharedPreferences("gaga_locale", Context.MODE_PRIVATE)
        // AppLanguage.BENGALI must be stored there as the tag "bn".
        assertEquals("bn", locale.getString("lang", null))
    }
}
