/*
 * Composes the groups list (FriendRequestContent over a GroupsViewModel) and the create form
 * (FriendListContent over a CreateGroupViewModel) directly. Each returned composable is invoked
 * with currentComposer. The tests cover recovering from a failed first load with Retry, the empty
 * state for a user without groups, and creating a group with a description and a circle type.
 * shows polls with until(30) for a node carrying the text, optionally as a substring.
 */
package groups

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.solronix.core.model.CircleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.until

/** The groups list and New group as routes groups and groups/create draw them: through FriendRequestContent and FriendListContent. */
@RunWith(RobolectricTestRunner::class)
class GroupsScreenTest {
    @get:Rule val compose = createComposeRule()

    /**
     * With substring, "1 member" also matches a longer label that contains it.
     */
    private fun shows(text: String, substring: Boolean = false) =
        until(30) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun retryOnAFailedGroupsListReadsTheGroupsAgain() {
        val ada = GroupTesting()
        GroupTesting.await { ada.groups.createCircle("Family", null, emptyList(), CircleType.FAMILY) }
        // The session is kept so the same account can sign back in after the failure.
        val session = ada.user.session!!
        ada.user.session = null
        // Fresh repositories over the now signed-out user, so the screen's first load fails and
        // shows Retry.
        val t = GroupTesting(ada.user)
        compose.setThemed { FriendRequestContent({ _: Any? -> }, {}, {}, GroupsViewModel(t.groups, online), 0)(currentComposer, 0) }
        assertTrue(shows("Retry"))
        // Signs in again with the saved email; the list stays failed until Retry asks for it
        // again.
        GroupTesting.await { t.auth.retryUpload(session.email!!, "secret123") }
        compose.onNodeWithText("Retry").performClick()
        // The circle was created with no other members, so "1 member" can only come from the
        // successful reload.
        assertTrue(shows("1 member", substring = true))
        compose.onNodeWithText("Family").assertExists()
    }

    @Test
    fun aNewUserWithNoGroupsSeesTheEmptyListNotALastingSpinner() {
        val t = GroupTesting()
        compose.setThemed { FriendRequestContent({ _: Any? -> }, {}, {}, GroupsViewModel(t.groups, online), 0)(currentComposer, 0) }
        assertTrue(shows("No groups yet"))
    }

    @Test
    fun theTopBarsCreateMakesTheGroupWithItsDescription() {
        val ada = GroupTesting()
        var created: Any? = null
        val viewModel = CreateGroupViewModel(ada.groups, ada.friends)
        // The first callback gets the new group's id; created stays null until it is called.
        compose.setThemed { FriendListContent({ id: Any? -> created = id }, {}, viewModel, 0)(currentComposer, 0) }
        assertTrue(shows("Group name"))
        compose.onNodeWithText("Group name").performTextInput("Climbers")
        compose.onNodeWithText("Description").performTextInput("Weekend trips")
        // The circle chips' labels are the first-commit ScreenContentLambda2 (kind 2).
        compose.onNodeWithText("Family").performClick()
        // Create becomes enabled only once the form's state is applied, so the test waits rather
        // than clicking at once.
        assertTrue(until(30) { compose.onAllNodes(hasText("Create") and isEnabled()).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Create").performClick()
        assertTrue(until(30) { created != null })
        // Exactly one group is on the server, with the name, description and circle type entered
        // above.
        assertEquals(listOf(Triple("Climbers", "Weekend trips", CircleType.FAMILY)), GroupTesting.await { ada.groups.syncGroups(); ada.groups.observeSyncState().value }.map { Triple(it.name, it.description, it.circleType) })
    }
}
