/*
 * Draws one inbox row by managing a Compose restart group by hand. It opens the group with the
 * composer it is given and runs the row's composable body inside it. It then closes the group and
 * registers a restart lambda so that the row can recompose on its own.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.SwitchContentLambda
import app.solronix.core.model.AppNotification

/**
 * An inbox row's body (NotificationListItem, through FriendRequestRenderer): the type's icon, the title (or the type's
 * name) and body, and the unread dot. It restarts through SwitchContentLambda (its kind 1).
 */
@Suppress("UNCHECKED_CAST")
fun NotificationItem(notification: AppNotification, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1571020431)
    (@Composable {
        Row(Modifier.padding(16.dp, 10.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            NotificationIconContent(notification)
            Column(Modifier.weight(1f)) {
                // A null title falls back to the type's name, so every row shows a heading.
                Text(notification.title ?: notification.type.name, style = MaterialTheme.typography.titleSmall)
                notification.body?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            NotificationItemContent(notification).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    } as (Composer, Int) -> Unit)(restart, 0)
    // endRestartGroup returns null when nothing in the group needs restarting; otherwise its scope
    // gets SwitchContentLambda to redraw this notification later.
    restart.endRestartGroup()?.updateScope(SwitchContentLambda(changed, 1, notification) as (Composer, Int) -> Unit)
}
