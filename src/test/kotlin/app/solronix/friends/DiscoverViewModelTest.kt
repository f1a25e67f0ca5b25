package app.solronix.friends

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.i18n.LocalStrings
import app.solronix.core.model.User
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.turnUntil
import testing.until

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    @get:Rule val compose = createComposeRule()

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
    fun searchFindsAPersonByUsernameButOneLetterGetsTheMessage() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val name = bo.username("bo_")
        val viewModel = ada.discover()
        compose.setThemed { AddFriendsScreen(LocalStrings.current, {}, {}, {}, viewModel) }
        compose.onNodeWithText("Search GaGa username or name").performTextInput("b")
        assertTrue(until { !viewModel.uiState.value.hasSearched && compose.onAllNodesWithText("Type at least 2 characters to find people.").fetchSemanticsNodes().isNotEmpty() })
        viewModel.onQueryChange(name)
        turnUntil { viewModel.uiState.value.hasSearched }
        assertEquals(listOf(bo.user.id), viewModel.uiState.value.results.map { it.id })
        compose.onNodeWithText("@$name").assertExists()
    }

    @Test
    fun aRequestAcceptedOnTheRequestsTabLeavesTheListAndMakesAFriend() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { bo.friends.transfer(bo.user.id, ada.user.id) }
        val viewModel = ada.discover()
        compose.setThemed { AddFriendsScreen(LocalStrings.current, {}, {}, {}, viewModel) }
        assertTrue(until { compose.onAllNodesWithText("Requests (1)").fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Requests (1)").performClick()
        compose.onNodeWithText("Accept").performClick()
        assertTrue(until { viewModel.uiState.value.incoming.isEmpty() && bo.user.id in viewModel.uiState.value.friendIds })
    }
}
