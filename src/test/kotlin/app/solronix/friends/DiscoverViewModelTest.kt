package app.solronix.friends

import android.os.Looper
import app.solronix.core.model.User
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    private fun GroupTesting.discover() = DiscoverViewModel(members, friends, auth)

    @Test
    fun sentRequestShowsAsSentAndReachesTheOtherUser() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val viewModel = ada.discover()
        await { sendFriendRequest(viewModel, User(bo.user.id, "Bo"), ada.user.id) }
        turnUntil { viewModel.uiState.value.sentIds.isNotEmpty() }
        assertEquals(setOf(bo.user.id), viewModel.uiState.value.sentIds)
        await { bo.friends.refresh() }
        assertEquals(listOf(ada.user.id), bo.friends.transactionsFlow().value.map { it.fromUserId })
    }

    @Test
    fun searchFindsAPersonByUsernameButNotByOneLetter() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val name = bo.username("bo_")
        val viewModel = ada.discover()
        viewModel.onQueryChange("b")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(false, viewModel.uiState.value.hasSearched)
        viewModel.onQueryChange(name)
        turnUntil { viewModel.uiState.value.hasSearched }
        assertEquals(listOf(bo.user.id), viewModel.uiState.value.results.map { it.id })
    }
}
