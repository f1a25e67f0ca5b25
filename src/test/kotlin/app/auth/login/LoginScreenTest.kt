/*
 * Drives the login screen end to end under Robolectric against a backend test user. It wires a
 * real auth repository to an in-memory session store and database, then renders LoginScreen inside
 * AppTheme. It checks three things: an empty email is rejected, the sign-in-code action hands the
 * email and its kind to the screen's callback, and a password sign-in makes the repository report
 * the user's id.
 */
package app.auth.login

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.preferences.OnboardingPreferences
import app.session.AuthSession
import app.session.SessionStorage
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import chatlayout.ChatLayout
import dispatch.DefaultDispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun signInScreenSignsInAUserOfTheBackend() {
        val user = BackendUser()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Holds the session in a field so no device storage is needed; saveTokens does nothing, so
        // only save changes what current, accessToken and userId return.
        val store = object : SessionStorage {
            var saved: AuthSession? = null
            override fun current() = saved
            override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) {}
            override fun save(session: AuthSession) { saved = session }
            override fun accessToken() = saved?.accessToken
            override fun userId() = saved?.userId
            override fun clear() { saved = null }
        }
        val repository = DefaultAuthRepository(
            SupabaseAuthApi(user.client, user.config), SupabaseRestApi(user.client, user.config, store), store,
            OnboardingPreferences(context), user.clock, DefaultDispatchers(), user.logger, context,
            Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).build(), user.config,
        )
        // Set by LoginScreen's third callback; it stays null unless the code action fires.
        var codeAsked: Pair<String, String>? = null
        compose.setContent {
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
                // The first two callbacks do nothing; the third records the email and the kind it
                // is given.
                LoginScreen({}, {}, { email, kind -> codeAsked = email to kind }, viewModel = LoginViewModel(repository))
            }
        }
        // Pressed while the email field is still empty, so the next line can expect the
        // required-email message.
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        compose.onNodeWithText("Email address is required").assertExists()
        compose.onNodeWithText("Email").performTextInput(user.session!!.email!!)
        compose.onNodeWithText("Email me a sign-in code").performClick()
        // The code action must pass the email just typed, with the kind "email".
        assertEquals(user.session!!.email to "email", codeAsked)
        compose.onNodeWithText("Password").performTextInput("secret123")
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        // Sign-in completes asynchronously, so the test polls for up to 10 seconds until the
        // repository's state is non-null before it compares the user id.
        compose.waitUntil(10_000) { repository.observeState().value != null }
        assertEquals(user.id, repository.observeState().value?.userId)
    }
}
