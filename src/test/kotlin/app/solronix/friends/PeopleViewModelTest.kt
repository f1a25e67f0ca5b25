package app.solronix.friends

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.ApiRepository
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.friends.DefaultFriendsRepository
import app.friends.DefaultMessageRepository2
import app.network.ConnectivityMonitor
import app.preferences.FavoriteFriendsRepository
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.ui.state.GroupsUiState
import app.util.UuidGenerator
import dispatch.DefaultDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class PeopleViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The people hub of [user], wired as AppComponent wires it. */
    private fun hubOf(user: BackendUser): PeopleViewModel {
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        val io = DefaultDispatchers()
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, io, user.logger, context, db, user.config)
        val members = DefaultMessageRepository2(db.conversationMemberDao(), rest, user.clock, io)
        return PeopleViewModel(DefaultFriendsRepository(rest, auth, members, user.clock, io, MainScope()),
            DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), rest, UuidGenerator(), user.clock, io, db.syncStateDao()),
            ApiRepository(rest, auth, members, io), auth, ConnectivityMonitor(context), FavoriteFriendsRepository(context, rest))
    }

    private fun PeopleViewModel.data(until: (PeopleData) -> Boolean): PeopleData {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val data = (uiState.value as? GroupsUiState.Success)?.data
            if (data != null && until(data) && !busy.value) return data
            Thread.sleep(50)
        }
        error("people hub never reached the state: ${uiState.value}")
    }

    // Runs [block] off the main thread while the main looper turns, so steps that hop to Main finish.
    @OptIn(DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return job.getCompleted()
    }

    @Test
    fun acceptedRequestMakesBothFriends() {
        val ada = BackendUser()
        val bo = BackendUser()
        val boHub = hubOf(bo)
        await { boHub.friendsRepository.transfer(bo.id, ada.id) }
        val adaHub = hubOf(ada)
        val request = adaHub.data { it.incoming.isNotEmpty() }.incoming.single()
        adaHub.accept(request)
        assertEquals(listOf(bo.id), adaHub.data { it.friends.isNotEmpty() }.friends.map { it.user.id })
        boHub.refresh()
        assertEquals(listOf(ada.id), boHub.data { it.friends.isNotEmpty() }.friends.map { it.user.id })
    }

    /** Ada and Bo as friends; gives Ada's hub. */
    private fun friends(ada: BackendUser, bo: BackendUser): PeopleViewModel {
        await { hubOf(bo).friendsRepository.transfer(bo.id, ada.id) }
        val adaHub = hubOf(ada)
        adaHub.accept(adaHub.data { it.incoming.isNotEmpty() }.incoming.single())
        adaHub.data { it.friends.isNotEmpty() }
        return adaHub
    }

    @Test
    fun removedFriendLeavesBothLists() {
        val ada = BackendUser()
        val bo = BackendUser()
        val adaHub = friends(ada, bo)
        adaHub.remove(adaHub.data { true }.friends.single())
        assertEquals(emptyList<Any>(), adaHub.data { it.friends.isEmpty() }.friends)
        val boHub = hubOf(bo)
        assertEquals(emptyList<Any>(), boHub.data { true }.friends)
    }

    @Test
    fun favouriteStarsAFriendAndUnstarsIt() {
        val ada = BackendUser()
        val bo = BackendUser()
        val adaHub = friends(ada, bo)
        adaHub.favorite(bo.id, true)
        assertEquals(setOf(bo.id), await { adaHub.favoriteIds.first { it.isNotEmpty() } })
        adaHub.favorite(bo.id, false)
        assertEquals(emptySet<String>(), await { adaHub.favoriteIds.first { it.isEmpty() } })
    }

    @Test
    fun blockedPersonListsUntilUnblocked() {
        val ada = BackendUser()
        val bo = BackendUser()
        val adaHub = hubOf(ada)
        adaHub.data { true }
        await { adaHub.blockRepository.blockFriend(bo.id) }
        adaHub.refresh()
        assertEquals(listOf(bo.id), adaHub.data { it.blocked.isNotEmpty() }.blocked.map { it.id })
        adaHub.unblock(bo.id)
        assertEquals(emptyList<Any>(), adaHub.data { it.blocked.isEmpty() }.blocked)
    }
}
