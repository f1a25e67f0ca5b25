package testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.preferences.SettingsPreferences
import app.solronix.core.network.rest.SupabaseRestApi
import app.settings.SettingsViewModel
import app.solronix.GagaApplication
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app's component under Robolectric. */
fun appComponent(): AppComponent = ApplicationProvider.getApplicationContext<GagaApplication>().generatedComponent() as AppComponent

/** A settings view model as ViewModelMap builds it; with [user], its account, preferences and REST calls are that user's. */
fun settingsViewModel(user: BackendUser? = null): SettingsViewModel {
    val c = appComponent()
    val app = ApplicationProvider.getApplicationContext<GagaApplication>()
    val rest = user?.let { SupabaseRestApi(it.client, it.config, it.store) } ?: c.apiClientLazy.get()
    return SettingsViewModel(app, user?.authRepository() ?: c.chatApiLazy.get(), c.scheduleLazy.get(),
        user?.let { SettingsPreferences(app, it.store, rest) } ?: c.sessionLazy.get(), c.searchLazy.get(), c.contactsLazy.get(), rest, c.updateCheckerLazy.get())
}

/** Idles the main looper until [done] holds (up to about 5 s). */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(500) { if (done()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    return done()
}

/** Inserts a row into [table] on the stand-in as this user (JSON object text). */
fun BackendUser.insertRow(table: String, json: String) = runBlocking {
    client.post(BackendStandIn.url + "/rest/v1/" + table) { contentType(ContentType.Application.Json); setBody(json) }
}
