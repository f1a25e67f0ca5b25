/*
 * Draws one found user as a full-width clickable row, with the display name and optional @username
 * on the left and, on the right, a status label or an Add button picked from the row's flags.
 */
package app.solronix.friends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.solronix.core.model.User
import app.solronix.ui.PrimaryButton
import app.ui.window.Dimens

/** One found user: name and username, with Add until a friend or a sent request. */
@Composable
fun UserListItem(user: User, isFriend: Boolean, isSent: Boolean, isProcessing: Boolean, onClick: () -> Unit, onAction: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Dimens.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(user.displayName, style = MaterialTheme.typography.titleMedium)
            // A user with no username gets no second line.
            user.username?.let { Text("@$it", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        }
        when {
            // isFriend is checked before isSent, so a user flagged as both shows "Friends". Add
            // appears only when both are false, and it shows its loading state while isProcessing
            // is true.
            isFriend -> Text("Friends", color = MaterialTheme.colorScheme.primary)
            isSent -> Text("Sent", color = MaterialTheme.colorScheme.onSurfaceVariant)
            else -> PrimaryButton("Add", onAction, loading = isProcessing)
        }
    }
}
