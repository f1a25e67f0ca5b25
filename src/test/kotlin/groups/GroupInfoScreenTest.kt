/*
 * Renders GroupInfoScreen over a real GroupDetailViewModel for a chosen user and drives it through
 * Compose test finders. The tests cover a member leaving, the owner adding a friend, deleting
 * through the overflow menu and renaming in the edit dialog. show composes the screen, waits for
 * "Leave group" as the sign the group has loaded, and returns a reader for the flag its onLeft
 * callback sets. Each outcome is confirmed through that flag, a status text on screen, or a server
 * read through the owner's repository.
 */
package groups

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.load.state.LoadState
import app.solronix.core.model.CircleType
import app.solronix.core.network.dto.UserRow
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.until

/** Group info through its first-commit pieces: a member leaves (LeaveGroupButton), the owner's overflow menu deletes the group (GroupInfoScaffoldContent), the owner adds a friend (FriendItemContent). */
@RunWith(RobolectricTestRunner::class)
class GroupInfoScreenTest {
    /**
     * A fresh compose host per test, so each show starts on an empty composition.
     */
    @get:Rule val compose = createComposeRule()

    /** [t]'s group info of group [id], on screen; gives the flag its onLeft sets. */
    private fun show(t: GroupTesting, id: String): () -> Boolean {
        // Built for t, so every action on the screen runs as that user.
        val viewModel = GroupDetailViewModel(t.context, t.groups, online, t.friends, t.auth,
            StorageClient(t.user.client, t.user.config, t.user.store), DefaultDispatchers(), SavedStateHandle(mapOf("groupId" to id)))
        var left = false
        // The second callback is the onLeft the returned reader observes; the first gets a no-op.
        compose.setThemed { GroupInfoScreen({}, { left = true }, viewModel) }
        // Continues only once "Leave group" is on screen, which needs the loaded group; if until
        // gives up, the assert fails here.
        assertTrue(until { compose.onAllNodes(hasText("Leave group")).fetchSemanticsNodes().isNotEmpty() })
        return { left }
    }

    /**
     * The owner creates a FRIENDS circle whose only other member is the second user; the cast
     * fails the test if creation did not succeed.
     */
    private fun hikers(ada: GroupTesting, bo: GroupTesting) =
        (GroupTesting.await { ada.groups.createCircle("Hikers", null, listOf(bo.user.id), CircleType.FRIENDS) } as LoadState.Success).data.id

    @Test
    fun aMemberLeavesThroughTheLeaveButton() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val id = hikers(ada, bo)
        // Shown as the non-owner member, whose screen offers the leave button.
        val left = show(bo, id)
        compose.onNodeWithText("Leave group").performClick()
        assertTrue(until { left() })
        // Membership is checked from the owner's side after the leave.
        assertTrue(GroupTesting.await { ada.groups.updateMembers(id) }.none { it.userId == bo.user.id })
    }

    @Test
    fun theOwnerAddsAFriendFromTheFriendsToAdd() {
        val ada = GroupTesting()
        val cy = GroupTesting()
        // The display name lets the candidate row be found by its text.
        GroupTesting.await { cy.rest.upsertUser(UserRow(cy.user.id, displayName = "Cy Tester")) }
        // Transferring to the owner and then refreshing and loading the history of the one
        // transaction puts this user in the owner's friends data; single() fails if there is not
        // exactly one transaction.
        GroupTesting.await { cy.friends.transfer(cy.user.id, ada.user.id) }
        GroupTesting.await { ada.friends.refresh() }
        GroupTesting.await { ada.friends.loadHistory(ada.friends.transactionsFlow().value.single().id) }
        // The group is made with a different user, so the friend is not yet a member and shows as
        // a candidate.
        val id = hikers(ada, GroupTesting())
        show(ada, id)
        assertTrue(until { compose.onAllNodes(hasText("Cy Tester")).fetchSemanticsNodes().isNotEmpty() })
        // The finder expects exactly one "Add member" node, so the friend must be the only
        // candidate.
        compose.onNodeWithContentDescription("Add member").performClick()
        assertTrue(until { compose.onAllNodes(hasText("Member added")).fetchSemanticsNodes().isNotEmpty() })
        assertTrue(GroupTesting.await { ada.groups.updateMembers(id) }.any { it.userId == cy.user.id })
    }

    @Test
    fun theOwnersMenuDeletesTheGroupAfterConfirming() {
        val ada = GroupTesting()
        // Deleting reports through the same onLeft callback, so the flag doubles as the delete's
        // completion.
        val left = show(ada, hikers(ada, GroupTesting()))
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Delete group").performClick()
        // The confirmation must appear; the group is deleted only after "Delete" is pressed.
        compose.onNodeWithText("Delete group?").assertExists()
        compose.onNodeWithText("Delete").performClick()
        assertTrue(until { left() })
    }

    @Test
    fun theOwnerRenamesTheGroupInTheEditDialog() {
        val ada = GroupTesting()
        val id = hikers(ada, GroupTesting())
        show(ada, id)
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Edit group").performClick()
        // The title also shows "Hikers" as plain text, so hasSetTextAction narrows the match to
        // the editable field.
        compose.onNode(hasSetTextAction() and hasText("Hikers")).performTextReplacement("Trail crew")
        compose.onNodeWithText("Save").performClick()
        // Allows up to 30 for the save round trip before the status text appears.
        assertTrue(until(30) { compose.onAllNodes(hasText("Group updated")).fetchSemanticsNodes().isNotEmpty() })
        // The dialog has closed after a successful save.
        compose.onNodeWithText("Save").assertDoesNotExist()
        // Syncs first, then reads the sync state's current value, so the check sees what the
        // server returned.
        assertTrue(GroupTesting.await { ada.groups.syncGroups(); ada.groups.observeSyncState().value }.any { it.name == "Trail crew" })
    }
}
