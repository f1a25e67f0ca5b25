package app.solronix.friends

import app.friends.ApiRepository
import app.network.ConnectivityMonitor
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.preferences.FavoriteFriendsRepository
import app.preferences.favoritePeopleStore
import app.solronix.core.model.FriendRequest
import app.ui.state.GroupsUiState
import dispatch.DefaultDispatchers
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.until

@RunWith(RobolectricTestRunner::class)
class PeopleViewModelTest {
    private val hubs = mutableListOf<PeopleViewModel>()

    /** The people hub of [user], wired as AppComponent wires it. */
    private fun hubOf(user: BackendUser) = GroupTesting(user).run {
        PeopleViewModel(friends, conversations, ApiRepository(rest, auth, members, DefaultDispatchers()), auth, ConnectivityMonitor(context),
            FavoriteFriendsRepository(context, rest)).also { hubs += it }
    }

    /**
     * Each test ends with its hubs' steps done. A refresh's favourites sync edits the favourites store from Main; Robolectric
     * drops what waits on Main when a test ends, and an edit dropped halfway holds that store (one per JVM) for the tests after.
     */
    @After
    fun hubsSettle() = check(until { hubs.all { it.viewModelScope.coroutineContext.job.children.none() } }) { "a hub is still busy" }

    private fun PeopleViewModel.data(done: (PeopleData) -> Boolean): PeopleData {
        var data: PeopleData? = null
        check(until(10) { data = (uiState.value as? GroupsUiState.Success)?.data; data?.let(done) == true && !busy.value }) {
            "people hub never reached the state: ${uiState.value}"
        }
        return data!!
    }

    /** Bo asks Ada to be friends; gives Bo's hub, Ada's hub and the request as Ada's hub lists it. */
    private fun requestFrom(bo: BackendUser, ada: BackendUser): Triple<PeopleViewModel, PeopleViewModel, FriendRequest> {
        val boHub = hubOf(bo)
        await { boHub.friendsRepository.transfer(bo.id, ada.id) }
        val adaHub = hubOf(ada)
        return Triple(boHub, adaHub, adaHub.data { it.incoming.isNotEmpty() }.incoming.single())
    }

    @Test
    fun acceptedRequestMakesBothFriends() {
        val ada = BackendUser()
        val bo = BackendUser()
        val (boHub, adaHub, request) = requestFrom(bo, ada)
        adaHub.accept(request)
        assertEquals(listOf(bo.id), adaHub.data { it.friends.isNotEmpty() }.friends.map { it.user.id })
        boHub.refresh()
        assertEquals(listOf(ada.id), boHub.data { it.friends.isNotEmpty() }.friends.map { it.user.id })
    }

    @Test
    fun declinedRequestLeavesBothHubs() {
        val ada = BackendUser()
        val bo = BackendUser()
        val (boHub, adaHub, request) = requestFrom(bo, ada)
        adaHub.decline(request)
        assertEquals(emptyList<Any>(), adaHub.data { it.incoming.isEmpty() }.incoming)
        boHub.refresh()
        assertEquals(emptyList<Any>(), boHub.data { it.outgoing.isEmpty() }.outgoing)
    }

    @Test
    fun cancelledRequestLeavesTheSentTabAndCanBeSentAgain() {
        val ada = BackendUser()
        val bo = BackendUser()
        // The hub is made after the request is sent, so its first load can't run before the request lands.
        await { hubOf(ada).friendsRepository.transfer(ada.id, bo.id) }
        val adaHub = hubOf(ada)
        adaHub.cancel(adaHub.data { it.outgoing.isNotEmpty() }.outgoing.single())
        assertEquals(emptyList<Any>(), adaHub.data { it.outgoing.isEmpty() }.outgoing)
        assertEquals(emptyList<Any>(), hubOf(bo).data { true }.incoming)
        await { adaHub.friendsRepository.transfer(ada.id, bo.id) }
        adaHub.refresh()
        assertEquals(listOf(bo.id), adaHub.data { it.outgoing.isNotEmpty() }.outgoing.map { it.toUserId })
    }

    /** Ada and Bo as friends; gives Ada's hub. */
    private fun friends(ada: BackendUser, bo: BackendUser): PeopleViewModel {
        val (_, adaHub, request) = requestFrom(bo, ada)
        adaHub.accept(request)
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
        // The accepting hub stops (its refresh's favourites sync would race the star), and a hub made once they are
        // friends stars: its first load, favourites sync included, ends before the star.
        friends(ada, bo).viewModelScope.cancel()
        // Each set is read once the step writing it is done: a DataStore read begun while a write runs can miss that write.
        val adaHub = hubOf(ada).also { it.data { hub -> hub.friends.isNotEmpty() } }
        adaHub.favorite(bo.id, true).let { star -> await { star.join() } }
        assertEquals(setOf(bo.id), await { adaHub.favoriteIds.first() })
        // The star is kept on the server: a hub started on an emptied cache reads it back.
        await { ApplicationProvider.getApplicationContext<Context>().favoritePeopleStore.edit { it.clear() } }
        val freshHub = hubOf(ada).also { it.data { true } }
        assertEquals(setOf(bo.id), await { freshHub.favoriteIds.first() })
        adaHub.favorite(bo.id, false).let { unstar -> await { unstar.join() } }
        assertEquals(emptySet<String>(), await { adaHub.favoriteIds.first() })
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
