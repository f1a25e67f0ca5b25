package testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.friends.AuthRepository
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

/** A settings view model as ViewModelMap builds it, over [auth] (the app's account repository by default). */
fun settingsViewModel(auth: AuthRepository = appComponent().chatApiLazy.get()): SettingsViewModel {
    val c = appComponent()
    return SettingsViewModel(ApplicationProvider.getApplicationContext(), auth, c.scheduleLazy.get(), c.sessionLazy.get(), c.searchLazy.get(),
        c.contactsLazy.get(), c.apiClientLazy.get(), c.updateCheckerLazy.get())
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
