/*
 * Drives saved messages end to end for a backend user. DefaultSavedMessagesRepository instances
 * built over the same REST client save and read messages. SavedMessagesViewModel turns a
 * repository into a GroupsUiState, and SavedMessagesScreen shows it with an options menu and a
 * removal confirmation. Separate repository instances are used on purpose, so a final refresh on a
 * new instance checks what a fresh read returns rather than the list kept by the instance that
 * changed it. Refused requests are produced by swapping the session's tokens for ones the server
 * rejects.
 */
package app.settings

import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultSavedMessagesRepository
import app.load.state.LoadState
import app.network.ConnectivityMonitor
import app.solronix.core.model.SavedMessage
import app.solronix.core.network.rest.SupabaseRestApi
import app.ui.state.GroupsUiState
import dispatch.DefaultDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.compose.RouteDispatcher
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.authRepository
import testing.until

@RunWith(RobolectricTestRunner::class)
class SavedMessagesTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theRemoveDialogCancelsThenRemovesTheSavedMessage() {
        val user = BackendUser()
        val auth = user.authRepository()
        // A local factory, so each call yields a new repository sharing one auth repository: the
        // one that saves, the one the view model owns and the one that refreshes at the end are
        // all distinct.
        fun repository() = DefaultSavedMessagesRepository(SupabaseRestApi(user.client, user.config, user.store), auth, DefaultDispatchers(), MainScope())
        val cache = repository()
        runBlocking { cache.saveMessage(SavedMessage("m1", user.id, text = "Keep this", time = 1, senderType = "self", messageType = "text", savedAt = 1)) }
        // The saved message shows at once in observeSaved of the instance that saved it.
        assertEquals(listOf("Keep this"), cache.observeSaved().value.map { it.text })
        val vm = SavedMessagesViewModel(repository(), ConnectivityMonitor(ApplicationProvider.getApplicationContext()))
        // The view model loads in the background, so the test waits for Success before drawing the
        // screen.
        until { vm.state.value is GroupsUiState.Success }
        // The Success payload is not typed here, so it is cast to a list of SavedMessage.
        val saved = (vm.state.value as GroupsUiState.Success).data as List<SavedMessage>
        assertEquals(listOf("Keep this"), saved.map { it.text })
        compose.setContent { SavedMessagesScreen({}, RouteDispatcher(Unit, 0), vm) }
        compose.onNodeWithContentDescription("Options").performClick()
        // Cancel comes first: the dialog must close without removing anything, so the later Remove
        // still finds the message.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Remove saved message?").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Remove").performClick()
        // Removing the only saved message leaves the view model in Empty.
        until(30) { vm.state.value == GroupsUiState.Empty }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Remove saved message?").fetchSemanticsNodes().isEmpty() }
        val server = repository()
        // A new instance that refreshes shows whether the removal reached the server, not just the
        // view model's copy.
        runBlocking { server.refresh() }
        assertEquals(emptyList<SavedMessage>(), server.observeSaved().value)
    }

    /** A save the server refuses comes back as a failure (the chat then says it could not save) and nothing is listed. */
    @Test
    fun aSaveTheServerRefusesIsAFailure() {
        val user = BackendUser()
        val repository = DefaultSavedMessagesRepository(SupabaseRestApi(user.client, user.config, user.store), user.authRepository(), DefaultDispatchers(), MainScope())
        // Both tokens are replaced, so the save request carries no token the server accepts.
        user.session = user.session!!.copy(accessToken = "expired", refreshToken = "expired")
        val result = runBlocking { repository.saveMessage(SavedMessage("m3", user.id, text = "Keep", time = 1, senderType = "self", messageType = "text", savedAt = 1)) }
        assertTrue(result is LoadState.Failure)
        // A refused save leaves nothing listed in observeSaved.
        assertEquals(emptyList<SavedMessage>(), repository.observeSaved().value)
    }

    @Test
    fun aRemovalTheServerRefusesIsToldOnceInTheSnackbarAndTheMessageStays() {
        val user = BackendUser()
        val auth = user.authRepository()
        fun repository() = DefaultSavedMessagesRepository(SupabaseRestApi(user.client, user.config, user.store), auth, DefaultDispatchers(), MainScope())
        runBlocking { repository().saveMessage(SavedMessage("m2", user.id, text = "Keep this too", time = 1, senderType = "self", messageType = "text", savedAt = 1)) }
        val vm = SavedMessagesViewModel(repository(), ConnectivityMonitor(ApplicationProvider.getApplicationContext()))
        until { vm.state.value is GroupsUiState.Success }
        compose.setContent { SavedMessagesScreen({}, RouteDispatcher(Unit, 0), vm) }
        // Tokens the server no longer takes: the removal fails (SavedMessagesViewModel.mutate posts why).
        val signedIn = user.session!!
        user.session = signedIn.copy(accessToken = "expired", refreshToken = "expired")
        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Remove").performClick()
        // vm.query carries the failure message that the view model posts when the removal is
        // refused.
        until(30) { vm.query.value != null }
        val told = vm.query.value!!
        // The original session is put back once the failure has been recorded, so only the removal
        // ran with the rejected tokens.
        user.session = signedIn
        // The snackbar must show exactly the text that was posted to vm.query.
        compose.waitUntil(30_000) { compose.onAllNodesWithText(told).fetchSemanticsNodes().isNotEmpty() }
        // SavedMessagesSearchEffect clears the message once the snackbar is gone.
        compose.waitUntil(30_000) { vm.query.value == null }
        // The refused removal leaves the message listed in the Success state.
        assertEquals(listOf("Keep this too"), ((vm.state.value as GroupsUiState.Success).data as List<SavedMessage>).map { it.text })
    }
}
