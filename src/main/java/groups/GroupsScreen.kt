package groups

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.ui.IconTitleCard
import app.solronix.ui.LoadingPanel
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SettingsListItem
import app.solronix.ui.StatePanel
import app.solronix.ui.drawAvatar
import app.ui.state.GroupsUiState

/** Shows a group load state: a spinner, the empty/offline/error panels, or [content] with the data. */
@Composable
internal fun <T> GroupsStateContent(state: GroupsUiState<*>, modifier: Modifier, onRefresh: (() -> Unit)?, content: @Composable (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    when (state) {
        is GroupsUiState.Success<*> -> content(state.data as T)
        GroupsUiState.Empty -> IconTitleCard(Icons.Filled.Groups, "No groups yet", modifier.padding(app.ui.window.Dimens.spacingLg), "Create a group or circle to get started.")
        // Retry is the first-commit button ProfileContent kind 1.
        GroupsUiState.Offline -> StatePanel("You're offline", modifier, "Groups load when you're back online.", null, onRefresh?.let { { (app.chat.ui.ProfileContent(it, 1) as @Composable () -> Unit)() } })
        is GroupsUiState.Error -> StatePanel("Couldn't load", modifier, "Something went wrong. Please try again.", null, onRefresh?.let { { (app.chat.ui.ProfileContent(it, 1) as @Composable () -> Unit)() } })
        else -> LoadingPanel(modifier)
    }
}

/** The state container the group info body uses. */
@Composable
internal fun GroupsContainer(state: GroupsUiState<*>, modifier: Modifier, onRefresh: () -> Unit, content: @Composable (Group) -> Unit) =
    GroupsStateContent(state, modifier, onRefresh, content)

/** GroupsScreen as its restart lambda FriendRequestContent (route groups) calls it, the composer handed in. */
internal fun GroupsScreen(onOpenGroup: (String) -> Unit, onCreateGroup: () -> Unit, onBack: () -> Unit, viewModel: GroupsViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { GroupsScreen(onOpenGroup, onCreateGroup, onBack, viewModel) }

/** The signed-in user's groups and circles; a tap opens one (the rows are GroupOrRequestRow), the button creates one, Try again reads them again. */
@Composable
internal fun GroupsScreen(onOpenGroup: (String) -> Unit, onCreateGroup: () -> Unit, onBack: () -> Unit, viewModel: GroupsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader(title = "Groups", onBack = onBack, showBackButton = true, trailing = {
        FloatingActionButton(onCreateGroup) { CreateGroupComposables.createGroupAction(androidx.compose.runtime.currentComposer, 0) }
    }) { padding ->
        GroupsStateContent<List<Group>>(state, Modifier.fillMaxSize().padding(padding), app.profile.ui.ActionReference(viewModel, 1)) { groups ->
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                items(groups.size, { groups[it].id }, itemContent = GroupOrRequestRow(onOpenGroup, groups) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
