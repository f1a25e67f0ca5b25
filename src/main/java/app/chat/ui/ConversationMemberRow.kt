package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.solronix.core.model.ConversationMember

// Item content of the member picker: a clickable row that toggles the member's selection, with a
// read-only checkbox and the member's name ("You" for the current user when no name is set).
class ConversationMemberRow(
    private val members: ArrayList<ConversationMember>,
    private val selectedIds: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val currentUserName: String,
) {
    @Composable
    operator fun invoke(index: Int): Unit {
        // The index must lie within members.
        val member = members[index]
        // Selection is tracked by user id, not by position in the list.
        val isSelected = selectedIds.contains(member.userId)

        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = ToggleMemberSelection(isSelected, selectedIds, member)).padding(vertical = 4.dp),
        ) {
            // With a null onCheckedChange the checkbox takes no clicks of its own, so only the
            // row's click toggles the selection.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A blank display name counts as missing. "You" is chosen when the user id equals
            // currentUserName; otherwise a generic label is shown.
            val name = member.displayName?.takeIf { it.isNotBlank() }
                ?: if (member.userId == currentUserName) "You" else "GaGa User"
            Text(text = name)
        }
    }
}
