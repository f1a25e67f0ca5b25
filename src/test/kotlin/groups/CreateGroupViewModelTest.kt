/*
 * Creates a group named Hikers with two picked users through the create-group view model. It then
 * checks on the backend that the creator is OWNER and both picks are MEMBER, and that the group
 * list holds the group with three members.
 */
package groups

import android.os.Looper
import common.ClickAction
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class CreateGroupViewModelTest {
    @Test
    fun createdGroupHasTheCreatorAsOwnerAndThePickedFriends() {
        val ada = GroupTesting()
        val bo = BackendUser()
        val cy = BackendUser()
        val viewModel = CreateGroupViewModel(ada.groups, ada.friends)
        viewModel.onNameChange("Hikers")
        viewModel.toggleFriend(bo.id)
        viewModel.toggleFriend(cy.id)
        val created = CompletableDeferred<String>()
        // The callback completes the deferred with the ID it receives, and the test waits on that
        // deferred.
        ClickAction(3, viewModel, { id: String -> created.complete(id) }).invoke()
        val id = GroupTesting.await { created.await() }
        // Idling the main looper runs the work still queued there before the members and the group
        // list are read.
        shadowOf(Looper.getMainLooper()).idle()
        val members = GroupTesting.await { ada.groups.updateMembers(id) }.associate { it.userId to it.role.name }
        assertEquals(mapOf(ada.user.id to "OWNER", bo.id to "MEMBER", cy.id to "MEMBER"), members)
        // The list the groups screen shows holds the group with its three members.
        assertEquals(listOf("Hikers" to 3), ada.groups.observeSyncState().value.map { it.name to it.members.size })
    }
}
