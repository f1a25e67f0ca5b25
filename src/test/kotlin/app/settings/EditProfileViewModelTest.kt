package app.settings

import app.session.SessionStore
import app.solronix.core.network.dto.UserRow
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import groups.GroupTesting
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {
    @Test
    fun aTakenUsernameIsFlaggedWhileAFreeOneIsAvailable() {
        val ada = GroupTesting()
        val bo = BackendUser()
        val taken = "bo" + System.nanoTime() % 1_000_000
        runBlocking { SupabaseRestApi(bo.client, bo.config, bo.store).upsertUser(UserRow(bo.id, username = taken)) }
        val u = ada.user
        val viewModel = EditProfileViewModel(ada.context, ada.rest, StorageClient(u.client, u.config, u.store),
            SessionStore(ada.context), ada.members, ada.auth, DefaultDispatchers())
        fun check(name: String): Boolean? {
            viewModel.onUsernameChange(name)
            GroupTesting.await { delay(100); while (viewModel.uiState.value.isCheckingUsername) delay(50) }
            return viewModel.uiState.value.usernameAvailable
        }
        assertEquals(false, check(taken))
        assertEquals(true, check("ada" + System.nanoTime() % 1_000_000))
    }
}
