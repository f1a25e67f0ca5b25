/*
 * Wraps the group detail body in GroupsContainer, which gets the current GroupsUiState, a padded
 * full-width modifier and a refresh callback, and renders GroupBodyContent for the group it
 * yields. Reading friendsState.value subscribes this composable to changes of that state.
 */
package groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.Friend
import app.ui.state.GroupsUiState

@Composable
fun GroupInfoBody(paddingValues: PaddingValues, viewModel: GroupDetailViewModel, friendsState: MutableState<GroupsUiState<*>>, currentUserId: String, onLeaveGroup: () -> Unit, candidatesFlow: MutableState<List<Friend>>) {
    val uiState = friendsState.value
    val modifier = Modifier.fillMaxWidth().padding(paddingValues)
    // The remember call, keyed on viewModel, keeps one RefreshAction across recompositions and
    // builds a new one only when the view model changes. Kind 0 makes it call
    // GroupDetailViewModel.refresh.
    val onRefresh = remember(viewModel) { RefreshAction(viewModel, 0) }
    GroupsContainer(state = uiState, modifier = modifier, onRefresh = onRefresh) { group -> GroupBodyContent(group, currentUserId, viewModel, onLeaveGroup, candidatesFlow) }
}
