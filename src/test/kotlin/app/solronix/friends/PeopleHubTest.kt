/*
 * Drives the whole app: each test signs a backend user in, launches MainActivity and moves through
 * the People screens by text and content description, polling with until before each step. Backend
 * state such as a block, a pending request or a display name is set up through repositories before
 * the launch. The group test also reads its new group back through the groups repository once the
 * UI flow is done.
 */
package app.solronix.friends

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isEnabled
import org.junit.Assert.assertEquals
import androidx.test.core.app.ActivityScenario
import dispatch.DefaultDispatchers
import app.friends.ApiRepository
import app.preferences.OnboardingPreferences
import app.solronix.MainActivity
import app.solronix.core.network.dto.UserRow
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
import testing.app
import testing.appComponent
import testing.until
import testing.useStandIn

/** The people hub in the running app (FriendsScaffoldContent and FriendsTabContent): a request accepted (PeopleListContent, FriendRequestContent), the new friend listed (FriendSectionsList, FriendItemLambda) and starred from its row's menu (FriendRowContent2, FriendMenuContent) unstarred from the Favorites tab (FriendRowContent, FriendActionsContent) and removed (FriendRow, FriendRowLambda), a blocked person unblocked (PeopleLazyList, UserRowContent), a sent request cancelled (FriendRequestsList, FriendRequestItem2). */
@RunWith(RobolectricTestRunner::class)
class PeopleHubTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    /**
     * The rule owns no activity: each test launches its own through ActivityScenario, and the rule
     * only queries that activity's Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * has returns false when nothing matches instead of throwing, so it can be polled inside
     * until.
     */
    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * tap clicks the first match, so repeated text does not make it fail. onFirst still fails when
     * there is no match at all.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().performClick()

    /**
     * Marks onboarding complete for the user's id, then passes the session's access and refresh
     * tokens to adoptSession with 3600 as the third argument. Both happen before the activity
     * launches, and !! fails the test when the user has no session.
     */
    private fun signIn(user: BackendUser) = runBlocking {
        OnboardingPreferences(app()).complete(user.id)
        user.session!!.run { appComponent().chatApiLazy.get().adoptSession(accessToken, refreshToken, 3600) }
    }

    @Test
    fun aBlockedPersonIsListedUnderBlockedAndUnblockRemovesThem() {
        AndroidKeyStoreStandIn.install()
        val ada = GroupTesting()
        // Makes a second user whose username starts with bo and has ada block it through
        // ApiRepository. The name is kept with an @ prefix, which is how the Blocked list is
        // searched.
        val boName = "@" + GroupTesting().let { bo -> bo.username("bo").also { await { ApiRepository(ada.rest, ada.auth, ada.members, DefaultDispatchers()).blockFriend(bo.user.id) } } }
        signIn(ada.user)
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            tap("People")
            check(until { has("Blocked") })
            tap("Blocked")
            check(until { has(boName) })
            tap("Unblock")
            // Unblock must remove the row, so the @ name is polled until it is gone.
            check(until { !has(boName) })
        }
    }

    @Test
    fun anAcceptedRequestListsTheFriendWhoCanBeStarredUnstarredAndRemoved() {
        AndroidKeyStoreStandIn.install()
        // ada is only a BackendUser here because its repositories are never used. bo sets a
        // display name before sending the request, so the row can be found by that text.
        val ada = BackendUser()
        val bo = GroupTesting()
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester")) }
        await { bo.friends.transfer(bo.user.id, ada.id) }
        signIn(ada)
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            tap("People")
            check(until { has("Requests (1)") })
            tap("Requests (1)")
            check(until { has("Accept") })
            tap("Accept")
            // The label with a count of one must disappear, which marks the accept as handled.
            check(until { !has("Requests (1)") })
            tap("Friends")
            check(until { has("Bo Tester") })
            compose.onNode(hasContentDescription("Friend options")).performClick()
            tap("Add favorite")
            tap("Favorites")
            check(until { has("Bo Tester") })
            // Unstarring on the Favorites tab must take the row off that tab.
            compose.onNode(hasContentDescription("Remove favorite")).performClick()
            check(until { !has("Bo Tester") })
            tap("Friends")
            compose.onNode(hasContentDescription("Friend options")).performClick()
            tap("Remove friend")
            // Removal asks for confirmation first, and the dialog names the friend.
            check(until { has("Remove Bo Tester from your friends? Existing messages are kept.") })
            tap("Remove")
            check(until { !has("Bo Tester") })
        }
    }

    @Test
    fun aSentRequestIsListedUnderSentAndCancelWithdrawsIt() {
        AndroidKeyStoreStandIn.install()
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester")) }
        await { ada.friends.transfer(ada.user.id, bo.user.id) }
        signIn(ada.user)
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            tap("People")
            check(until { has("Sent") })
            tap("Sent")
            check(until { has("Request pending") })
            tap("Cancel")
            check(until { !has("Request pending") })
        }
    }

    @Test
    fun findFriendsOpensAddFriendsWhoseBackReturnsToThePeopleHub() {
        AndroidKeyStoreStandIn.install()
        signIn(GroupTesting().user)
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            tap("People")
            check(until { has("Find friends") })
            // The hub shows no Back control, so the one clicked later belongs to Add Friends.
            assertEquals(0, compose.onAllNodes(hasContentDescription("Back")).fetchSemanticsNodes().size)
            tap("Find friends")
            // The route body ScreenContent; its Back is NavigationAction.
            check(until { has("Add Friends") })
            compose.onNode(hasContentDescription("Back")).performClick()
            // Back must leave Add Friends and return to the hub's empty friends state, since this
            // user has no friends.
            check(until { !has("Add Friends") && has("No friends yet") })
        }
    }

    @Test
    fun newGroupOpenedFromPeoplesMenuCreatesTheGroupAndOpensItsInfo() {
        AndroidKeyStoreStandIn.install()
        val ada = GroupTesting()
        signIn(ada.user)
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            tap("People")
            check(until { compose.onAllNodes(hasContentDescription("People options")).fetchSemanticsNodes().isNotEmpty() })
            compose.onNode(hasContentDescription("People options")).performClick()
            tap("Groups")
            check(until { compose.onAllNodes(hasContentDescription("Create group")).fetchSemanticsNodes().isNotEmpty() })
            compose.onNode(hasContentDescription("Create group")).performClick()
            check(until { has("Group name") })
            compose.onAllNodes(hasText("Group name")).onFirst().performTextInput("Climbers")
            // Create is polled until it is enabled after the name is typed, so the tap below does
            // not land on a disabled button.
            check(until { compose.onAllNodes(hasText("Create") and isEnabled()).fetchSemanticsNodes().isNotEmpty() })
            tap("Create")
            check(until { !has("Group name") && has("Climbers") })
            // Once the UI flow is done, ada's groups repository syncs and must list exactly one
            // group, Climbers, which shows the group reached the backend.
            assertEquals(listOf("Climbers"), await { ada.groups.syncGroups(); ada.groups.observeSyncState().value }.map { it.name })
        }
    }
}
