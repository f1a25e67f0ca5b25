/*
 * Draws the group info screen and its edit and delete dialogs, along with the edit dialog body and
 * the overflow menu. GroupInfoScreen collects the view model's group, settings and invite flows,
 * and works out from the member list whether the current user may administer the group. That
 * answer decides the top bar actions and whether the avatar can be picked. Two MutableState flags,
 * owned by the screen and handed to the action row and the dialog handlers, open and close the
 * dialogs. Writes are launched on viewModelScope, so leaving the screen does not cancel them.
 */
@file:JvmName("GroupScreens")

package groups

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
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

/** GroupInfoScreen for callers that hand the composer in (FriendNavBuilder): no view model is the screen's own. */
fun GroupInfoScreen(onBack: () -> Unit, onLeft: () -> Unit, viewModel: GroupDetailViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { if (viewModel == null) FriendSectionContent(onBack, onLeft, hiltViewModel(), 0)(currentComposer, 0) else GroupInfoScreen(onBack, onLeft, viewModel) }

/**
 * Group info: avatar, name and description (edit for owners and admins), members (admins remove),
 * friends to add, leave, and delete for owners and admins. [onLeft] runs after leaving or deleting.
 */
@Composable
fun GroupInfoScreen(onBack: () -> Unit, onLeft: () -> Unit, viewModel: GroupDetailViewModel = hiltViewModel()) {
    val groupState by viewModel.group.collectAsStateWithLifecycle()
    // Kept as a State rather than delegated, because both LaunchedEffect bodies below receive the
    // State object itself and read its latest value.
    val action = viewModel.settingsState.collectAsStateWithLifecycle()
    val friends by viewModel.invite.collectAsStateWithLifecycle()
    // Read once from the current auth state value, not collected. With no session the id is empty,
    // so no member matches and isAdmin stays false.
    val me = viewModel.authRepository.observeState().value?.userId ?: ""
    val group = (groupState as? GroupsUiState.Success<*>)?.data as? Group
    // True for an owner or admin, since any role other than MEMBER counts. While the group is
    // loading or has failed, group is null and this is false.
    val isAdmin = group?.members?.any { it.userId == me && it.role != GroupRole.MEMBER } ?: false
    val snackbar = remember { SnackbarHostState() }
    // Runs a block with the view model as receiver on viewModelScope and returns Unit, so it fits
    // callbacks that expect no result.
    val launch = { block: suspend GroupDetailViewModel.() -> Unit -> viewModel.viewModelScope.launch { viewModel.block() }; Unit }
    // A cancelled pick delivers a null uri and changes nothing. Otherwise the image is uploaded
    // under groups, and once a url comes back the group is saved again with its current name,
    // description and circle type plus the new avatar.
    val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && group != null) launch { uploadAvatar(uri, "groups") { url -> launch { updateGroup(group.name, group.description, url, group.circleType) {} } } }
    }
    // Keyed on the message, so each new error message restarts the effect and cancels the run for
    // the previous one. An unchanged message does not run it again.
    LaunchedEffect(action.value.errorMessage) { GroupInfoErrorEffect(action, snackbar, viewModel) }
    // Restarts on each change of the notice message, in the same way as the error effect.
    LaunchedEffect(action.value.noticeMessage) { GroupInfoLoader(action, snackbar, viewModel).load() }
    // Held as MutableState objects, because the action row, the edit handler and the delete
    // confirm button receive them and flip them.
    val editingState = remember { mutableStateOf(false) }
    val confirmDeleteState = remember { mutableStateOf(false) }
    var editing by editingState
    var confirmDelete by confirmDeleteState
    ProfileHeader(title = group?.name ?: "Group", onBack = onBack, showBackButton = true, snackbarHostState = snackbar, actions = {
        Row { GroupInfoScaffoldContent(isAdmin, editingState, confirmDeleteState) }
    }) { padding ->
        // The body is GroupInfoBody's: header, members, friends to add and the leave button.
        val groupHolder = remember { mutableStateOf(groupState as GroupsUiState<*>) }.apply { value = groupState as GroupsUiState<*> }
        @Suppress("UNCHECKED_CAST")
        val candidates = remember { mutableStateOf(emptyList<app.solronix.core.model.Friend>()) }.apply { value = friends as List<app.solronix.core.model.Friend> }
        // Only admins get a picker. Everyone else is given null, and GroupHeader then leaves the
        // avatar unclickable.
        CompositionLocalProvider(LocalGroupAvatarPick provides (if (isAdmin) ({ pickAvatar.launch("image/*") }) else null)) {
            GroupInfoBody(padding, viewModel, groupHolder, me, onLeft, candidates)
        }
    }
    // Needs a loaded group to seed the fields. While the settings state is busy, the dialog shows
    // saving and Save is disabled.
    if (editing && group != null) {
        GroupContent(group, action.value.isBusy, !action.value.isBusy, { editing = false }, GroupComposables.editGroupTitle,
            CreateGroupClickHandler(viewModel, editingState), 0).invoke(currentComposer, 0)
    }
    // Dismissing and Cancel both clear the flag. The confirm button receives the flag, the view
    // model and onLeft.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = GroupComposables.deleteGroupTitle as @Composable () -> Unit,
            text = GroupComposables.deleteGroupWarning as @Composable () -> Unit,
            confirmButton = ConfirmDialogContent(viewModel, onLeft as Function0<runtime2.UnitValue>, confirmDeleteState) as @Composable () -> Unit,
            dismissButton = { TextButton({ confirmDelete = false }, content = { GroupComposables.cancelButton(this, currentComposer, 0) }) },
        )
    }
}

/** The edit dialog: [title], name and description fields; Save hands them to [onSave], off while [saveEnabled] is false. */
@Composable
fun EditGroupContent(group: Group, saving: Boolean, saveEnabled: Boolean, onDismiss: () -> Unit, title: @Composable () -> Unit,
                     onSave: (String, String?, String?, CircleType) -> Unit) {
    // Seeded once from the group. remember has no key, so a refreshed group does not overwrite
    // text the user is typing.
    var name by remember { mutableStateOf(group.name) }
    // A null description starts as an empty field, and Save then passes the empty string rather
    // than null.
    var description by remember { mutableStateOf(group.description.orEmpty()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = {
            Column {
                OutlinedTextField(name, { name = it }, label = { Text("Group name") }, singleLine = true)
                OutlinedTextField(description, { description = it }, label = { Text("Description") })
            }
        },
        confirmButton = { TextButton({ onSave(name, description, group.avatarUrl, group.circleType) }, enabled = saveEnabled) { SaveButtonContent(saving) } },
        dismissButton = { TextButton(onDismiss, content = { GroupComposables.cancelTextButton(this, currentComposer, 0) }) },
    )
}

/** The group's overflow menu (owners and admins): edit and delete, each raising its dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun GroupOverflowMenu(onEdit: () -> Any?, onDelete: () -> Any?) {
    var expanded by remember { mutableStateOf(false) }
    IconButton({ expanded = true }, content = GroupComposables.moreAction as @Composable () -> Unit)
    DropdownMenu(expanded, { expanded = false }) {
        // Each item sets expanded to false before calling its callback, so the menu closes as the
        // dialog it raises opens.
        DropdownMenuItem(GroupComposables.editGroupAction as @Composable () -> Unit, { expanded = false; onEdit() },
            leadingIcon = GroupComposables.placeholderIcon as @Composable () -> Unit)
        DropdownMenuItem(GroupComposables.deleteGroupText as @Composable () -> Unit, { expanded = false; onDelete() },
            leadingIcon = GroupComposables.deleteGroupAction as @Composable () -> Unit)
    }
}
