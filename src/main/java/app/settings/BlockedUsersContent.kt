/*
 * Renders the blocked-users screen by handing the current list state, a loadBlocks callback, the
 * empty-state icon and texts, and a per-user list renderer to the shared GroupsContent layout.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.state.GroupsUiState

@Composable internal fun BlockedUsersContent(
    viewModel: BlockedUsersViewModel,
    blockedUsersState: State<GroupsUiState<*>>,
    padding: PaddingValues
) {
    // Reading blockedUsersState.value here subscribes this composable to the state, so it
    // recomposes whenever the state changes.
    GroupsContent(
        blockedUsersState.value,
        Modifier.fillMaxSize().padding(padding),
        { viewModel.loadBlocks() },
        emptyStateIcon(),
        "No blocked users",
        "People you block will appear here."
    ) { users -> UserListContent(viewModel, users) }
}
