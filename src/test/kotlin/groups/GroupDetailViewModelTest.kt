/*
 * Exercises GroupDetailViewModel against the backend with real repositories from GroupTesting
 * users. Each test creates a circle as one user and builds the view model for that id through
 * SavedStateHandle's "groupId" key. It waits for the first Success state, then drives edits,
 * member changes, an avatar upload or deletion. Outcomes are checked by reading the server back
 * through a repository, not through the view model's own state. Every suspending step goes through
 * GroupTesting.await, so the main looper keeps turning while Main-dispatched work finishes.
 */
package groups

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.storage.StorageClient
import app.ui.state.GroupsUiState
import dispatch.DefaultDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class GroupDetailViewModelTest {
    /**
     * The StorageClient shares t's client, config and store, so uploads run as that user; the
     * network monitor is the shared always-online one.
     */
    private fun detail(t: GroupTesting, id: String) = GroupDetailViewModel(t.context, t.groups, online, t.friends, t.auth,
        StorageClient(t.user.client, t.user.config, t.user.store), DefaultDispatchers(), SavedStateHandle(mapOf("groupId" to id)))

    /**
     * Skips loading emissions and waits up to 10 s, inside await's own 60 s limit, for the first
     * Success, then unwraps its Group; a load that only ever fails ends in a timeout.
     */
    private fun loaded(viewModel: GroupDetailViewModel) =
        GroupTesting.await { withTimeout(10_000) { viewModel.group.first { it is GroupsUiState.Success<*> } } }.let { (it as GroupsUiState.Success<*>).data as Group }

    @Test
    fun ownerRenamesRemovesAMemberAndTheMemberLeaves() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val cy = BackendUser()
        // The creator lists two other members, and the check below shows the owner counts too:
        // three members, so after one removal the reload is recognised by size 2.
        val id = (GroupTesting.await { ada.groups.createCircle("Hikers", null, listOf(bo.user.id, cy.id), CircleType.FRIENDS) } as app.load.state.LoadState.Success).data.id
        val viewModel = detail(ada, id)
        // The first load (launched by init) lands before the edits.
        loaded(viewModel)
        // The completion callback is ignored; the rename is checked on the reloaded group further
        // down.
        GroupTesting.await { viewModel.updateGroup("Trail crew", "Sundays", null, CircleType.FRIENDS) {} }
        GroupTesting.await { viewModel.removeMember(cy.id) }
        // refresh() reloads in viewModelScope: wait for the reload without the removed member.
        val group = GroupTesting.await { withTimeout(10_000) { viewModel.group.first { ((it as? GroupsUiState.Success<*>)?.data as? Group)?.members?.size == 2 } } }
            .let { (it as GroupsUiState.Success<*>).data as Group }
        assertEquals("Trail crew" to "Sundays", group.name to group.description)
        assertEquals(setOf(ada.user.id, bo.user.id), group.members.map { it.userId }.toSet())
        // Set only if leaveGroup calls its completion callback.
        var left = false
        // A separate view model built as the second user, so the leave acts on that user's own
        // membership.
        GroupTesting.await { detail(bo, id).leaveGroup { left = true } }
        assertEquals(true, left)
        // Read as the owner after one removal and one leave, so only the owner may remain.
        assertEquals(listOf(ada.user.id), GroupTesting.await { ada.groups.updateMembers(id) }.map { it.userId })
    }

    @Test
    fun anUploadedAvatarBecomesTheGroupsPhoto() {
        val ada = GroupTesting()
        val id = (GroupTesting.await { ada.groups.createCircle("Hikers", null, listOf(BackendUser().id), CircleType.GENERAL) } as app.load.state.LoadState.Success).data.id
        val viewModel = detail(ada, id)
        val group = loaded(viewModel)
        // The bytes do not matter; only the URL that comes back is checked.
        val photo = File(ada.context.cacheDir, "group.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // As GroupInfoScreen's avatar picker does: upload, then save the group with the new URL.
        val url = GroupTesting.await { var u: String? = null; viewModel.uploadAvatar(Uri.fromFile(photo), "groups") { u = it }; u }!!
        GroupTesting.await { viewModel.updateGroup(group.name, group.description, url, group.circleType) {} }
        // A fresh server read, so the assertion covers the saved row rather than the view model's
        // copy.
        assertEquals(url, GroupTesting.await { ada.groups.getGroup(id) }.let { (it as app.load.state.LoadState.Success).data.avatarUrl })
    }

    @Test
    fun theOwnerDeletesTheGroupForEveryone() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val id = (GroupTesting.await { ada.groups.createCircle("Hikers", null, listOf(bo.user.id), CircleType.GENERAL) } as app.load.state.LoadState.Success).data.id
        val viewModel = detail(ada, id)
        loaded(viewModel)
        var deleted = false
        // deleted flips only when deleteGroup reports completion through its callback.
        GroupTesting.await { viewModel.deleteGroup { deleted = true } }
        assertEquals(true, deleted)
        // A Failure for the other member shows the deletion reached every member, not just the
        // owner's view.
        assertTrue(GroupTesting.await { bo.groups.getGroup(id) } is app.load.state.LoadState.Failure)
    }
}
