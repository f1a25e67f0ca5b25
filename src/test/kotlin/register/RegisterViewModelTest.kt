/*
 * Exercises RegisterViewModel with no UI. It feeds the four field changes, calls submit(), then
 * polls the state until submitting ends or 10 seconds pass. The assertions check the reported
 * authentication and the email now held in user.session.
 */
package register

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import dispatch.DefaultDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {
    @Test
    fun signUpStoresTheNewSession() {
        val user = BackendUser()
        // The constructor's own sign-up is dropped, so the assertion below can only see the
        // session this view model creates.
        user.session = null
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // These are the same parts authRepository() assembles, except that this in-memory database
        // is built without allowMainThreadQueries.
        val repository = DefaultAuthRepository(
            SupabaseAuthApi(user.client, user.config), SupabaseRestApi(user.client, user.config, user.store), user.store,
            OnboardingPreferences(context), user.clock, DefaultDispatchers(), user.logger, context,
            Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).build(), user.config,
        )
        val viewModel = RegisterViewModel(repository)
        val email = "new${System.nanoTime()}@example.com"
        viewModel.onDisplayNameChange("Ada")
        viewModel.onIdentifierChange(email)
        viewModel.onPasswordChange("secret123")
        viewModel.onConfirmPasswordChange("secret123")
        viewModel.submit()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops as soon as isSubmitting is false. If submit() has not set it by the time
        // it returns, no waiting happens, and the assertions run at once.
        while (viewModel.state.value.isSubmitting && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.isAuthenticated)
        assertEquals(email, user.session?.email)
    }
}
