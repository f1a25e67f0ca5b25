/*
 * Appends the group detail rows to a LazyListScope in display order. The order is header, section,
 * one row per member, then an add-members heading with one row per candidate when any exist, and
 * the leave button last.
 */
package groups

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.solronix.core.model.Friend
import app.solronix.core.model.Group

fun LazyListScope.GroupInfoListContent(group: Group, friendCandidates: ArrayList<Friend>, currentUserId: String, isAdmin: Boolean, viewModel: GroupDetailViewModel, onLeaveGroup: () -> Unit) {
    item { GroupHeader(group = group) }
    item { GroupSectionContent(group) }
    // Member rows are keyed by member id so Compose keeps each row's state when members change.
    // Ids must be unique, or LazyColumn throws. The contentType lambdas here return null for every
    // row.
    items(
        count = group.members.size,
        key = { ni -> group.members[ni].id },
        contentType = { ni -> NullResultFunction.FIRST_INSTANCE(group.members[ni]) }
    ) { index -> MemberItemContent(group.members, currentUserId, isAdmin, viewModel, index) }
    // When there are no candidates, the heading is skipped as well, so no empty section appears.
    if (friendCandidates.isNotEmpty()) {
        item { GroupComposables.addMembersItem(this, currentComposer, 0) }
        items(
            count = friendCandidates.size,
            key = { ni -> friendCandidates[ni].user.id },
            contentType = { ni -> NullResultSingleton(friendCandidates[ni]) }
        ) { index -> FriendItemContent(friendCandidates, viewModel, index) }
    }
    item { LeaveGroupButton(viewModel, onLeaveGroup) }
}
