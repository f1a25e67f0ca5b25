/*
 * Draws accept and decline buttons for one friend request; each tap hands the request to the
 * matching callback.
 */
package app.solronix.friends

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.solronix.core.model.FriendRequest

internal class FriendRequestRow2(
    private val onAccept: (FriendRequest) -> Unit,
    private val request: FriendRequest,
    private val processingIds: Set<String>,
    private val onDecline: (FriendRequest) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Processing is looked up by the sender's fromUserId, not by a request id, so one sender
        // in processingIds blocks every row showing a request from them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both buttons stay disabled while this request is being processed.
            Button(
                onClick = { onAccept(request) },
                enabled = !processingIds.contains(request.fromUserId),
                content = PeopleComposables.AcceptButton
            )
            // Decline uses the same check as accept, so the two buttons are always enabled or
            // disabled together.
            Button(
                onClick = { onDecline(request) },
                enabled = !processingIds.contains(request.fromUserId),
                content = PeopleComposables.DeclineButton
            )
        }
    }
}
