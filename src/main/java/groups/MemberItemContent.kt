/*
 * Renders the member at the given index through MemberListItem, with a name, the role as
 * supporting text, a leading slot and a trailing slot filled by MemberRowContent.
 */
package groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.presentation.MemberLeadingContent
import app.solronix.core.model.GroupMember

@Composable
fun LazyItemScope.MemberItemContent(members: List<GroupMember>, currentUserId: String, isAdmin: Boolean, viewModel: GroupDetailViewModel, index: Int) {
    val member = members[index]
    // A member with no display name shows "You" when it is the current user and "Member"
    // otherwise.
    val name: String = member.displayName
        ?: if (member.userId == currentUserId) "You" else "Member"
    MemberListItem(
        headline = name,
        overline = null,
        supporting = member.role.name.lowercase()
            .replaceFirstChar { it.uppercase() },
        leading = { MemberLeadingContent(member, 2) },
        trailing = { MemberRowContent(isAdmin, member, currentUserId, viewModel) }
    )
}
