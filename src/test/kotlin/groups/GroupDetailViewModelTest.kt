package groups

import androidx.lifecycle.SavedStateHandle
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.storage.StorageClient
import app.ui.state.GroupsUiState
import dispatch.DefaultDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class GroupDetailViewModelTest {
    @Test
    fun ownerRenamesRemovesAMemberAndTheMemberLeaves() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val cy = BackendUser()
        val id = (GroupTesting.await { ada.groups.createCircle("Hikers", null, listOf(bo.user.id, cy.id), CircleType.FRIENDS) } as app.load.state.LoadState.Success).data.id
        fun detail(t: GroupTesting) = GroupDetailViewModel(t.context, t.groups, online, t.friends, t.auth,
            StorageClient(t.user.client, t.user.config, t.user.store), DefaultDispatchers(), SavedStateHandle(mapOf("groupId" to id)))
        val viewModel = detail(ada)
        // The first load (launched by init) lands before the edits.
        GroupTesting.await { viewModel.group.first { it is GroupsUiState.Success<*> } }
        GroupTesting.await { viewModel.updateGroup("Trail crew", "Sundays", null, CircleType.FRIENDS) {} }
        GroupTesting.await { viewModel.removeMember(cy.id) }
        // refresh() reloads in viewModelScope: wait for the reload without the removed member.
        val group = GroupTesting.await { withTimeout(10_000) { viewModel.group.first { ((it as? GroupsUiState.Success<*>)?.data as? Group)?.members?.size == 2 } } }
            .let { (it as GroupsUiState.Success<*>).data as Group }
        assertEquals("Trail crew" to "Sundays", group.name to group.description)
        assertEquals(setOf(ada.user.id, bo.user.id), group.members.map { it.userId }.toSet())
        var left = false
        GroupTesting.await { detail(bo).leaveGroup { left = true } }
        assertEquals(true, left)
        assertEquals(listOf(ada.user.id), GroupTesting.await { ada.groups.updateMembers(id) }.map { it.userId })
    }
}
