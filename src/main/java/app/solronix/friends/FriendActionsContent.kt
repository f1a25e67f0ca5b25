/*
 * Composable slot that lays out a friend's accept and decline icon buttons side by side, each
 * bound to the given friend and its callback.
 */
package app.solronix.friends

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.solronix.core.model.Friend
import common.CallbackAction

class FriendActionsContent (
    private val onAccept: (String) -> Unit,
    private val friend: Friend,
    private val onDecline: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row {
            IconButton(onClick = CallbackAction(1, onAccept, friend), content = FriendActionIcons.accept)
            IconButton(onClick = DeclineFriendAction(onDecline, friend), content = FriendActionIcons.decline)
        }
    }
}
