@file:JvmName("GroupScreens")

package groups

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.core.model.GroupRole
import app.solronix.ui.PrimaryButton
import app.solronix.ui.ProfileHeader
import app.solronix.ui.drawAvatar
import app.ui.state.GroupsUiState
import app.ui.window.Dimens
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Group info: avatar, name and description (edit for owners and admins), members (admins remove),
 * friends to add, leave, and delete for owners and admins. [onLeft] runs after leaving or deleting.
 */
@Composable
fun GroupInfoScreen(onBack: () -> Unit, onLeft: () -> Unit, viewModel: GroupDetailViewModel = hiltViewModel()) {
    val groupState by viewModel.group.collectAsStateWithLifecycle()
    val action = viewModel.settingsState.collectAsStateWithLifecycle()
    val friends by viewModel.invite.collectAsStateWithLifecycle()
    val me = viewModel.authRepository.observeState().value?.userId ?: ""
    val group = (groupState as? GroupsUiState.Success<*>)?.data as? Group
    val isAdmin = group?.members?.any { it.userId == me && it.role != GroupRole.MEMBER } ?: false
    val snackbar = remember { SnackbarHostState() }
    var editing by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    val launch = { block: suspend GroupDetailViewModel.() -> Unit -> viewModel.viewModelScope.launch { viewModel.block() }; Unit }
    val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && group != null) launch { uploadAvatar(uri, "groups") { url -> launch { updateGroup(group.name, group.description, url, group.circleType) {} } } }
    }
    LaunchedEffect(action.value.errorMessage) { GroupInfoErrorEffect(action, snackbar, viewModel) }
    LaunchedEffect(action.value.noticeMessage) {
        action.value.noticeMessage?.let { snackbar.showSnackbar(it); viewModel.settingsState.update { s -> s.copy(noticeMessage = null) } }
    }
    ProfileHeader(title = group?.name ?: "Group", onBack = onBack, showBackButton = true, snackbarHostState = snackbar, actions = {
        if (isAdmin) {
            IconButton({ editing = true }) { Icon(Icons.Filled.Edit, "Edit group") }
            IconButton({ confirmDelete = true }) { Icon(Icons.Filled.Delete, "Delete group") }
        }
    }) { padding ->
        GroupsContainer(groupState as GroupsUiState<*>, Modifier.fillMaxSize().padding(padding), RefreshAction(viewModel, 0)) { g ->
            val memberIds = g.members.map { it.userId }.toSet()
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                item {
                    ListItem(
                        headlineContent = { Text(g.name, style = MaterialTheme.typography.titleLarge) },
                        supportingContent = { Text(listOfNotNull(g.circleType.takeIf { it != CircleType.GENERAL }?.let { "${it.label} circle" }, g.description).joinToString("  ·  ")) },
                        leadingContent = { drawAvatar(g.avatarUrl, g.name, Modifier.clickable(isAdmin) { pickAvatar.launch("image/*") }) },
                    )
                }
                item { Text("${g.members.size} members", Modifier.padding(Dimens.spacingLg), style = MaterialTheme.typography.titleSmall) }
                items(g.members, key = { it.id }) { member ->
                    ListItem(
                        headlineContent = { Text(member.displayName ?: if (member.userId == me) "You" else "Member") },
                        supportingContent = { Text(member.role.name.lowercase().replaceFirstChar { it.uppercase() }) },
                        leadingContent = { drawAvatar(member.avatarUrl, member.displayName) },
                        trailingContent = {
                            if (isAdmin && member.userId != me) IconButton({ launch { removeMember(member.userId) } }) { Icon(Icons.Filled.PersonRemove, "Remove member") }
                        },
                    )
                }
                @Suppress("UNCHECKED_CAST") val candidates = (friends as List<app.solronix.core.model.Friend>).filter { it.user.id !in memberIds }
                if (candidates.isNotEmpty()) item { Text("Add members", Modifier.padding(Dimens.spacingLg), style = MaterialTheme.typography.titleSmall) }
                items(candidates, key = { "add-" + it.user.id }) { friend ->
                    ListItem(
                        headlineContent = { Text(friend.user.displayName()) },
                        leadingContent = { drawAvatar(friend.user.avatarUrl, friend.user.displayName()) },
                        trailingContent = { IconButton({ launch { addMembers(listOf(friend.user.id)) } }) { Icon(Icons.Filled.PersonAdd, "Add member") } },
                    )
                }
                item {
                    PrimaryButton("Leave group", { launch { leaveGroup(onLeft) } }, Modifier.fillMaxWidth().padding(Dimens.spacingLg), !action.value.isBusy)
                }
            }
        }
    }
    if (editing && group != null) {
        var name by remember { mutableStateOf(group.name) }
        var description by remember { mutableStateOf(group.description.orEmpty()) }
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text("Edit group") },
            text = {
                Column {
                    OutlinedTextField(name, { name = it }, label = { Text("Group name") }, singleLine = true)
                    OutlinedTextField(description, { description = it }, label = { Text("Description") })
                }
            },
            confirmButton = {
                TextButton({ launch { updateGroup(name, description, group.avatarUrl, group.circleType) { editing = false } } }, enabled = !action.value.isBusy) {
                    SaveButtonContent(action.value.isBusy)
                }
            },
            dismissButton = { TextButton({ editing = false }) { Text("Cancel") } },
        )
    }
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text("Delete group?") },
            text = { Text("This removes the group for everyone. This can't be undone.") },
            confirmButton = { TextButton({ confirmDelete = false; launch { deleteGroup(onLeft) } }) { Text("Delete", color = MaterialTheme.colorScheme.error) } },
            dismissButton = { TextButton({ confirmDelete = false }) { Text("Cancel") } },
        )
    }
}
