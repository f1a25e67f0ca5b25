/*
 * Draws the new group form: name and description fields, a chip for each circle type, and a
 * selectable list of friends, with the create action in the top bar. Every value shown is read
 * from the view model's uiState. Each edit goes back to the view model, either through the
 * remembered handlers or by updating its state directly, and the form shows the result on the next
 * recomposition. The create button and each friend's checkbox receive the State object itself, not
 * just its value.
 */
package groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.chat.ui.FriendRowContent
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.CircleType
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import app.solronix.ui.ProfileHeader
import app.solronix.ui.drawAvatar
import app.ui.window.Dimens
import kotlinx.coroutines.flow.update

/** NewGroupScreen as its restart lambda FriendListContent (route groups/create) calls it, the composer handed in. */
internal fun NewGroupScreen(onCreated: (String) -> Any?, onBack: () -> Any?, viewModel: CreateGroupViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) {
        // The route (ComposableRouteBuilder) hands no view model: the screen's own, through its restart lambda.
        if (viewModel != null) NewGroupScreen(onCreated as (String) -> Unit, onBack as () -> Unit, viewModel) else FriendListContent(onCreated, onBack, hiltViewModel(), 0)(androidx.compose.runtime.currentComposer, 0)
    }

/** Create a group or circle: name, description, circle type and the friends to add; the top bar's Create is CreateButtonContent. */
@Composable
internal fun NewGroupScreen(onCreated: (String) -> Unit, onBack: () -> Unit, viewModel: CreateGroupViewModel = hiltViewModel()) {
    // Kept as a State so CreateButtonContent and each row's checkbox can read the latest value
    // themselves.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    // Keyed on the view model, so the handlers are rebuilt only if a different view model is
    // passed.
    val onName = remember(viewModel) { PrivacySettingHandler(viewModel, 0) }
    val onDescription = remember(viewModel) { AmountOrPrivacyHandler(viewModel, 0) }
    val createButton = CreateButtonContent(viewModel, onCreated, uiState) as @Composable RowScope.() -> Unit
    ProfileHeader(title = "New group", onBack = onBack, showBackButton = true, actions = { Row(content = createButton) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.spacedBy(Dimens.spacingSm)) {
            item {
                // The field shows state.name, so its text is whatever the view model state holds
                // after onName runs.
                OutlinedTextField(state.name, { onName(it) }, Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLg), label = { Text("Group name") }, singleLine = true)
            }
            item {
                OutlinedTextField(state.description, { onDescription(it) }, Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLg), label = { Text("Description") })
            }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm), modifier = Modifier.padding(horizontal = Dimens.spacingLg)) {
                    // One chip for each CircleType entry. Tapping a chip writes that type straight
                    // into the view model state, and only the chip equal to state.circleType shows
                    // as selected.
                    items(CircleType.entries) { type ->
                        FilterChip(state.circleType == type, { viewModel.state.update { it.copy(circleType = type) } }, app.solronix.ui2.ScreenContentLambda2(type, 2) as @Composable () -> Unit)
                    }
                }
            }
            item { Text("Members", Modifier.padding(horizontal = Dimens.spacingLg), style = MaterialTheme.typography.titleSmall) }
            // With no friends a placeholder item stands in, and the items call below adds nothing.
            if (state.friends.isEmpty()) item { GroupInfoComposables.NoFriendsItem(this) }
            // Keyed by user id, which Compose requires to be unique within the list, so rows keep
            // their state when the list order changes.
            items(state.friends, key = { it.user.id }) { friend ->
                val toggle = { viewModel.toggleFriend(friend.user.id) }
                // The friend's checkbox (FriendRowContent kind 1), ticked while the friend is selected.
                @Suppress("UNCHECKED_CAST")
                val checkbox = FriendRowContent(friend, viewModel, uiState as MutableState<CreateGroupUiState>) as @Composable () -> Unit
                // Tapping anywhere on the row toggles the friend. A null username leaves out the
                // supporting line.
                ListItem(
                    headlineContent = { Text(friend.user.displayName()) },
                    supportingContent = friend.user.username?.let { { Text("@$it") } },
                    leadingContent = { drawAvatar(friend.user.avatarUrl, friend.user.displayName()) },
                    trailingContent = checkbox,
                    modifier = Modifier.clickable(onClick = toggle),
                )
            }
            // Any error appears last, below the friend list, in the theme's error color.
            state.error?.let { item { Text(it, Modifier.padding(horizontal = Dimens.spacingLg), color = MaterialTheme.colorScheme.error) } }
        }
    }
}
