package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import groups.GroupDetailViewModel
import groups.leaveGroup
import kotlinx.coroutines.launch

/** Raises [flag] (opens the menu's edit dialog or the delete confirmation; GroupInfoScaffoldContent); [kind] is the caller's slot number. */
class CallUiState(val flag: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}

/** Kind 2 (LeaveGroupButton): leaves the group in the view model's scope, then [onDone]. */
class ViewModelAction(val kind: Int, val viewModel: GroupDetailViewModel, val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.leaveGroup(onDone) }
    }
}

/** A group member's avatar (MemberItemContent's leading slot); [kind] is the caller's slot number. */
@androidx.compose.runtime.Composable
fun MemberLeadingContent(member: app.solronix.core.model.GroupMember, kind: Int) = app.solronix.ui.drawAvatar(member.avatarUrl, member.displayName)
