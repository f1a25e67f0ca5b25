/*
 * Exercises the settings view model's active-sessions list against a BackendUser, using extra
 * password sign-ins through SupabaseAuthApi to add sessions for the same account. Each test loads
 * the list, renders one piece of the active-sessions dialog, taps its button and polls uiState
 * until the list matches. Reload picks up a sign-in made after the first load, Revoke drops the
 * other session, and Sign out others drops every non-current one.
 */
package app.settings

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import app.calls2.ActionButtonContent
import app.calls2.CallRouteContent
import app.solronix.core.network.auth.SupabaseAuthApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.until
import testing.settingsViewModel

@RunWith(RobolectricTestRunner::class)
class ActiveSessionsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun reloadListsASessionSignedInSinceTheListWasRead() {
        val user = BackendUser()
        val vm = settingsViewModel(user)
        vm.loadSessions()
        // until yields a Boolean here, so assertTrue fails the test if the list never reaches one
        // session.
        assertTrue(until { vm.uiState.value.sessions.size == 1 })
        // The extra sign-in adds a server session that the already loaded list doesn't show yet.
        runBlocking { SupabaseAuthApi(user.client, user.config).signInWithPassword(user.session!!.email!!, "secret123") }
        // The active-sessions dialog's Reload button.
        compose.setContent { ActionButtonContent(vm, 1)(currentComposer, 0) }
        compose.onNodeWithText("Reload").performClick()
        assertTrue(until { vm.uiState.value.sessions.size == 2 })
    }

    @Test
    fun anotherSessionSignedOutLeavesTheList() {
        val user = BackendUser()
        runBlocking { SupabaseAuthApi(user.client, user.config).signInWithPassword(user.session!!.email!!, "secret123") }
        val vm = settingsViewModel(user)
        vm.loadSessions()
        assertTrue(until { vm.uiState.value.sessions.size == 2 })
        val other = vm.uiState.value.sessions.first { !it.isCurrent }
        // The active-sessions dialog's list: Revoke on the other session, the password typed.
        compose.setContent { RevokeSessionsContent(mutableStateOf("secret123"), vm.uiState.collectAsState(), vm) }
        compose.onNodeWithText("Revoke").performClick()
        // The condition also requires isRevoking to be false and the list to be non-empty, so a
        // list that is empty mid-reload can't pass for the session being gone.
        assertTrue(until { !vm.uiState.value.isRevoking && vm.uiState.value.sessions.isNotEmpty() && vm.uiState.value.sessions.none { it.id == other.id } })
    }

    @Test
    fun signOutOthersSignsOutEveryOtherSession() {
        val user = BackendUser()
        // Two extra sign-ins plus the user's own session make three sessions.
        repeat(2) { runBlocking { SupabaseAuthApi(user.client, user.config).signInWithPassword(user.session!!.email!!, "secret123") } }
        val vm = settingsViewModel(user)
        vm.loadSessions()
        assertTrue(until { vm.uiState.value.sessions.size == 3 })
        // The ids are captured before the tap because uiState changes afterwards.
        val others = vm.uiState.value.sessions.filterNot { it.isCurrent }.map { it.id }
        // The active-sessions dialog's Sign out others, the password typed.
        compose.setContent { CallRouteContent(mutableStateOf("secret123"), mutableStateOf(vm.uiState.value), vm)(currentComposer, 0) }
        compose.onNodeWithText("Sign out others").performClick()
        assertTrue(until(30) { !vm.uiState.value.isRevoking && vm.uiState.value.sessions.isNotEmpty() && vm.uiState.value.sessions.none { it.id in others } })
    }
}
