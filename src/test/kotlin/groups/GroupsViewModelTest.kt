package groups

import android.os.Looper
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.ui.state.GroupsUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupsViewModelTest {
    @Test
    fun listsTheGroupsTheUserBelongsTo() {
        val ada = GroupTesting()
        GroupTesting.await { ada.groups.createCircle("Family", null, emptyList(), CircleType.FAMILY) }
        // A fresh repository for the same user: the list comes from the server.
        val viewModel = GroupsViewModel(GroupTesting(ada.user).groups, online)
        repeat(1000) { if (viewModel.uiState.value !is GroupsUiState.Success<*>) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        @Suppress("UNCHECKED_CAST")
        val groups = (viewModel.uiState.value as GroupsUiState.Success<List<Group>>).data
        assertEquals(listOf("Family" to CircleType.FAMILY), groups.map { it.name to it.circleType })
    }

    @Test
    fun aUserWithNoGroupsSeesTheEmptyState() {
        val viewModel = GroupsViewModel(GroupTesting().groups, online)
        repeat(1000) { if (viewModel.uiState.value != GroupsUiState.Empty) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(GroupsUiState.Empty, viewModel.uiState.value)
    }
}
