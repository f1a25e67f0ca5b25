/*
 * Has one test account block another through ApiRepository, then shows BlockedUsersScreen over a
 * BlockListViewModel that shares that repository. It waits for the Unblock button, checks that the
 * blocked account's @-name appears, taps Unblock and waits for the empty-list text.
 */
package app.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.friends.ApiRepository
import dispatch.DefaultDispatchers
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import groups.online
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.until

@RunWith(RobolectricTestRunner::class)
class BlockedUsersTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun blockedPersonListsOnTheBlockedPageAndUnblockingLeavesItEmpty() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val boName = "@" + bo.username("bo")
        val blocks = ApiRepository(ada.rest, ada.auth, ada.members, DefaultDispatchers())
        // The block is made before the screen is set, so the list the view model loads already
        // holds it.
        await { blocks.blockFriend(bo.user.id) }
        compose.setThemed { BlockedUsersScreen({}, BlockListViewModel(blocks, online)) }
        // check fails the test when until gives false, that is when no Unblock button ever shows
        // up.
        check(until { compose.onAllNodesWithText("Unblock").fetchSemanticsNodes().isNotEmpty() })
        // substring = true lets the @-name match inside a longer line of text.
        compose.onNodeWithText(boName, substring = true).assertExists()
        compose.onNodeWithText("Unblock").performClick()
        check(until { compose.onAllNodesWithText("No blocked users").fetchSemanticsNodes().isNotEmpty() })
    }
}
