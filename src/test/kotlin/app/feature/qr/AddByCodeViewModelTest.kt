package app.feature.qr

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.friends.DefaultFriendsRepository
import app.friends.DefaultMessageRepository2
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.UuidGenerator
import dispatch.DefaultDispatchers
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class AddByCodeViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun viewModelOf(user: BackendUser): AddByCodeViewModel {
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        val io = DefaultDispatchers()
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, io, user.logger, context, db, user.config)
        val members = DefaultMessageRepository2(db.conversationMemberDao(), rest, user.clock, io)
        return AddByCodeViewModel(members, DefaultFriendsRepository(rest, auth, members, user.clock, io, MainScope()),
            DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), rest, UuidGenerator(), user.clock, io, db.syncStateDao()), auth)
    }

    private fun AddByCodeViewModel.waitFor(done: (AddByCodeUiState) -> Boolean): AddByCodeUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun aProfileLinkFindsThePersonAndAddsThemWhileAnUnknownCodeIsRefused() {
        val ada = BackendUser()
        val bo = BackendUser()
        val viewModel = viewModelOf(ada)
        viewModel.onInputChange("#not a code#")
        assertEquals("This is not a GaGa profile code. Scan a GaGa QR, enter a valid user ID or @username.",
            viewModel.waitFor { it.error != null }.error)
        viewModel.onInputChange(chatProfileUrl(bo.id))
        val found = viewModel.waitFor { it.status == SearchStatus.FOUND }
        viewModel.sendRequest(found.result!!)
        assertEquals(true, viewModel.waitFor { it.requestSent }.requestSent)
    }
}
