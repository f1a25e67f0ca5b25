/*
 * Shows Accept and Decline buttons for one friend request in a single row. Each button passes this
 * item's request to its own callback. Both buttons take their enabled state from the same
 * expression, so they are always enabled or disabled together.
 */
package app.solronix.friends

import app.solronix.friends.PeopleComposables.AcceptButton
import app.solronix.friends.PeopleComposables.DeclineButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.solronix.core.model.FriendRequest

class FriendRequestItem(
    val onAccept: (FriendRequest) -> Unit,
    val request: FriendRequest,
    val enabled: Boolean,
    val onDecline: (FriendRequest) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Start arrangement packs the two buttons at the leading edge, Accept first and then
        // Decline.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(
                onClick = { onAccept(request) },
                enabled = !enabled,
            ) {
                AcceptButton()
            }
            Button(
                onClick = { onDecline(request) },
                enabled = !enabled,
            ) {
                DeclineButton()
            }
        }
    }
}
