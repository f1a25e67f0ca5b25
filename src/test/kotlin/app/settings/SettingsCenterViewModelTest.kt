/*
 * Checks that a toggle set through one SettingsCenterViewModel is seen by a second one built later
 * over new preference objects on the same application context. The second view model can only see
 * the value if it was persisted rather than held in memory.
 */
package app.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.preferences.ExpandedSettingsPreferences
import app.preferences.SettingsCenterPreferences
import app.preferences.SettingsPreferences
import app.session.SessionStore
import app.solronix.core.network.rest.SupabaseRestApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import supabase.config.SupabaseConfig

@RunWith(RobolectricTestRunner::class)
class SettingsCenterViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds the whole chain fresh on each call: the session store, the expanded settings store, a
     * REST API pointed at localhost, and the view model over both preference layers.
     */
    private fun viewModel(): SettingsCenterViewModel {
        val session = SessionStore(context)
        val store = ExpandedSettingsPreferences(context)
        val api = SupabaseRestApi(HttpClient(OkHttp), SupabaseConfig("http://localhost"), session)
        return SettingsCenterViewModel(store, SettingsCenterPreferences(store, SettingsPreferences(context, session, api)))
    }

    private fun waitFor(done: () -> Boolean) {
        // Runs pending main-looper work and then tests the condition, up to 500 times 10 ms apart
        // (about five seconds plus idle time) before failing.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        error("timed out")
    }

    @Test
    fun aToggleTurnedOffIsStillOffInTheNextSettingsScreen() {
        val first = viewModel()
        first.setToggle("widgets.today", false)
        waitFor { first.uiState.value.toggles["widgets.today"] == false }
        val next = viewModel()
        // A non-empty toggle map shows that the second view model has finished loading the stored
        // values.
        waitFor { next.uiState.value.toggles.isNotEmpty() }
        // With true passed as the second argument, a false result has to come from the stored
        // toggle.
        assertFalse(next.uiState.value.getToggle("widgets.today", true))
    }
}
