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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val app = ApplicationProvider.getApplicationContext<GagaApplication>()
        val c = app.generatedComponent() as AppComponent
        val user = BackendUser()
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), SupabaseRestApi(user.client, user.config, user.store),
            user.store, OnboardingPreferences(app), SystemClock2(), DefaultDispatchers(), AndroidLogger(), app,
            Room.inMemoryDatabaseBuilder(app, GagaDatabase::class.java).build(), user.config)
        val vm = SettingsViewModel(app, auth, c.scheduleLazy.get(), c.sessionLazy.get(), c.searchLazy.get(),
            c.contactsLazy.get(), c.apiClientLazy.get(), c.updateCheckerLazy.get())
        fun change(current: String): String? {
            vm.stateFlow.value = vm.stateFlow.value.copy(message = null)
            vm.changePassword(current, "newsecret123", "newsecret123")
            repeat(500) { if (vm.uiState.value.message != null) return vm.uiState.value.message; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            return null
        }
        assertNotEquals("Password updated", change("wrong-password").also { assertNotEquals(null, it) })
        assertEquals("Password updated", change("secret123"))
    }
}
