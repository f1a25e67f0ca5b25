package app.solronix.friends

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultFriendsRepository
import app.friends.DefaultMessageRepository2
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.model.User
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import dispatch.DefaultDispatchers
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import java.time.Duration
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun friendsOf(user: BackendUser): Triple<DefaultMessageRepository2, DefaultFriendsRepository, DefaultAuthRepository> {
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, DefaultDispatchers(), user.logger, context, db, user.config)
        val members = DefaultMessageRepository2(db.conversationMemberDao(), rest, user.clock, DefaultDispatchers())
        return Triple(members, DefaultFriendsRepository(rest, auth, members, user.clock, DefaultDispatchers(), MainScope()), auth)
    }

    // Runs [block] off the main thread while the main looper turns, so steps that hop to Main finish.
    @OptIn(DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return job.getCompleted()
    }

    @Test
    fun sentRequestShowsAsSentAndReachesTheOtherUser() {
        val ada = BackendUser()
        val bo = BackendUser()
        val (members, friends, auth) = friendsOf(ada)
        val viewModel = DiscoverViewModel(members, friends, auth)
        await { sendFriendRequest(viewModel, User(bo.id, "Bo"), ada.id) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(bo.id), viewModel.uiState.value.sentIds)
        val boFriends = friendsOf(bo).second
        await { boFriends.refresh() }
        assertEquals(listOf(ada.id), boFriends.transactionsFlow().value.map { it.fromUserId })
    }

    @Test
    fun searchFindsAPersonByUsernameButNotByOneLetter() {
        val ada = BackendUser()
        val bo = BackendUser()
        val name = "bo_" + bo.id.take(6)
        await {
            bo.client.patch(bo.config.restUrl() + "/users") {
                SupabaseRestApi(bo.client, bo.config, bo.store).buildRequest(this)
                parameter("id", "eq." + bo.id)
                contentType(ContentType.Application.Json)
                setBody(mapOf("username" to name))
            }
        }
        val (members, friends, auth) = friendsOf(ada)
        val viewModel = DiscoverViewModel(members, friends, auth)
        viewModel.onQueryChange("b")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(false, viewModel.uiState.value.hasSearched)
        viewModel.onQueryChange(name)
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.uiState.value.hasSearched && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf(bo.id), viewModel.uiState.value.results.map { it.id })
    }
}
