package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.core.model.User
import app.solronix.ui.IconTitleCard
import app.ui.state.GroupsUiState
import groups.GroupsStateContent
import kotlinx.coroutines.CoroutineScope

// The pieces the blocked-users screen calls (BlockedUsersContent, UserListContent, UserIdClickHandler).

typealias BlockedUsersViewModel = BlockListViewModel

/** A load state with its own empty panel; the other states as the group screens show them, the list inside [modifier] (below the top bar). */
@Composable
internal fun GroupsContent(
    state: GroupsUiState<*>, modifier: Modifier, onRetry: () -> Unit, emptyIcon: ImageVector, emptyTitle: String, emptySubtitle: String,
    content: @Composable (List<User>) -> Unit,
) = if (state == GroupsUiState.Empty) IconTitleCard(emptyIcon, emptyTitle, modifier, emptySubtitle) else GroupsStateContent<List<User>>(state, modifier, onRetry) { Box(modifier) { content(it) } }

internal fun emptyStateIcon(): ImageVector = Icons.Filled.Block

/** One row per blocked user (UserListItemContent: the avatar, the name over @username, and its Unblock button). */
internal fun LazyListScope.blockedUserItems(users: List<User>, viewModel: BlockListViewModel) =
    items(users.size, key = { users[it].id }) { UserListItemContent(users, viewModel)(this, it) }

/** UserListItemContent's trailing slot: kind 0, the Unblock button of [user] (UserIdClickHandler). */
internal fun OpenProfileCallback(actions: BlockListViewModel, user: User, @Suppress("UNUSED_PARAMETER") kind: Int): @Composable () -> Unit =
    { TextButton(UserIdClickHandler(actions, user)) { Text("Unblock") } }

/** Unblocks [user] in the view model's scope (UserIdClickHandler). */
fun BlockListViewModel.unblock(user: User) = UserIdClickHandler(this, user)()

internal fun UnblockUser(viewModel: BlockListViewModel, userId: String): suspend CoroutineScope.() -> Unit = { viewModel.unblock(userId) }
