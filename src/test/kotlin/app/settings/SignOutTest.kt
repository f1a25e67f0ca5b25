package app.settings

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.friends.DefaultAuthRepository
import app.preferences.OnboardingPreferences
import app.solronix.GagaApplication
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.AndroidLogger
import app.util.SystemClock2
import dispatch.DefaultDispatchers
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutFromTheSettingsHomeClearsTheSession() {
        val app = ApplicationProvider.getApplicationContext<GagaApplication>()
        val c = app.generatedComponent() as AppComponent
        val user = BackendUser()
        val api = SupabaseAuthApi(user.client, user.config)
        val auth = DefaultAuthRepository(api, SupabaseRestApi(user.client, user.config, user.store),
            user.store, OnboardingPreferences(app), SystemClock2(), DefaultDispatchers(), AndroidLogger(), app,
            Room.inMemoryDatabaseBuilder(app, GagaDatabase::class.java).allowMainThreadQueries().build(), user.config)
        val vm = SettingsViewModel(app, auth, c.scheduleLazy.get(), c.sessionLazy.get(), c.searchLazy.get(),
            c.contactsLazy.get(), c.apiClientLazy.get(), c.updateCheckerLazy.get())
        vm.signOut()
        repeat(500) { if (user.session == null) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(user.session)
    }
}
