/*
 * Shows a remove button in a member row only when the viewer is an admin and the row is not the
 * viewer's own.
 */
package groups

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.solronix.core.model.GroupMember

@Composable
fun MemberRowContent(isAdmin: Boolean, member: GroupMember, currentUserId: String, viewModel: GroupDetailViewModel) {
    if (isAdmin && member.userId != currentUserId) {
        // Keyed on viewModel and member so the click removes the member this row shows now.
        val act = remember(viewModel, member) { RemoveMemberAction(viewModel, member) }
        IconButton(onClick = act) { removeMemberAction() }
    }
}
