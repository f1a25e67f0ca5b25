/*
 * Builds the group detail list. It works out whether the current user may manage members and drops
 * friends who already belong to the group from the invite candidates. Both results then go to
 * GroupInfoListContent inside a full-width LazyColumn.
 */
package groups

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.solronix.core.model.Friend
import app.solronix.core.model.Group
import app.solronix.core.model.GroupRole

@Composable
fun GroupBodyContent(group: Group, currentUserId: String, viewModel: GroupDetailViewModel, onLeaveGroup: () -> Unit, candidatesFlow: MutableState<List<Friend>>) {
    // This is true only when the current user is found among the members with role OWNER or ADMIN,
    // and a user missing from the list gets false.
    val isAdmin = group.members.firstOrNull { it.userId == currentUserId }
        ?.let { it.role == GroupRole.OWNER || it.role == GroupRole.ADMIN } ?: false
    val memberIds = group.members.map { it.userId }.toSet()
    // Reading candidatesFlow.value makes this composable recompose when the list changes. For
    // example, candidates [a, b] with member a give [b].
    val candidates = candidatesFlow.value.filter { it.user.id !in memberIds }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        GroupInfoListContent(group, ArrayList(candidates), currentUserId, isAdmin, viewModel, onLeaveGroup)
    }
}
