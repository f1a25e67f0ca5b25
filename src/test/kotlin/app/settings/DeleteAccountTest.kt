/*
 * Checks account deletion for a backend user: a wrong password posts an event and leaves sign-in
 * working, while the right password confirmed in the delete dialog ends the session, resets
 * onboarding and stops sign-in.
 */
package app.settings

import app.solronix.core.network.auth.SupabaseAuthApi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import app.preferences.OnboardingPreferences
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.until
import testing.settingsViewModel

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aWrongPasswordKeepsTheAccountAndTheRightOneRemovesIt() {
        val user = BackendUser()
        val email = user.session!!.email!!
        val api = SupabaseAuthApi(user.client, user.config)
        val vm = settingsViewModel(user)
        val events = mutableListOf<Any>()
        // Collecting starts before deleteAccount is called, so the event from the refused delete
        // is caught.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        vm.deleteAccount("wrong-password")
        until { events.isNotEmpty() }
        assertTrue(events.isNotEmpty())
        // The original password must still sign in after the refusal.
        assertNotNull(runBlocking { api.signInWithPassword(email, "secret123") })
        val onboarding = OnboardingPreferences(ApplicationProvider.getApplicationContext())
        // Onboarding is marked complete first, so the final check shows that deletion cleared it.
        runBlocking { onboarding.complete(user.id) }
        // The delete dialog's confirm button (ConfirmDialogContent) with the typed password.
        val password = mutableStateOf("secret123")
        // ConfirmDialogContent's result is cast to a composable function and called; the dialog
        // reads the password from its first argument.
        compose.setContent { (ConfirmDialogContent(password, mutableStateOf(vm.uiState.value), vm) as @Composable () -> Unit)() }
        compose.onNodeWithText("Delete").performClick()
        // Deletion is observed through the user's session becoming null.
        until { user.session == null }
        assertFalse(runBlocking { onboarding.observeCompleted(user.id).first() })
        // runCatching turns a thrown sign-in error into null, so either a failure or a null result
        // passes.
        assertNull(runCatching { runBlocking { api.signInWithPassword(email, "secret123") } }.getOrNull())
    }
}
