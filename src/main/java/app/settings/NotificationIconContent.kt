/*
 * Draws a small circular badge whose icon is chosen from the notification's type, tinted to
 * contrast with the primary-container background.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PersonAddAlt1
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType
import app.ui.window.Dimens
@Composable
fun NotificationIconContent(notification: AppNotification) {
    // The clip to CircleShape comes before the background, so the rectangular fill is cut to a
    // circle.
    Box(
        modifier = Modifier
            .size(Dimens.Space32)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The when has no else branch, so as an expression it must cover every NotificationType
        // and a newly added type will not compile until it is mapped here. The null
        // contentDescription marks the icon as decorative for accessibility services.
        Icon(imageVector = when (notification.type) {
            NotificationType.MESSAGE -> Icons.AutoMirrored.Filled.Message
            NotificationType.SAFETY -> Icons.Filled.Shield
            // CONTACT_REQUEST and FRIEND_REQUEST map to the same icon, so the badge alone does not
            // tell the two apart.
            NotificationType.CONTACT_REQUEST -> Icons.Filled.PersonAddAlt1
            NotificationType.REMINDER -> Icons.Filled.Notifications
            NotificationType.CALL -> Icons.Filled.Call
            NotificationType.SECURITY -> Icons.Filled.Lock
            NotificationType.VERIFICATION -> Icons.Filled.VerifiedUser
            NotificationType.FRIEND_REQUEST -> Icons.Filled.PersonAddAlt1
            NotificationType.FRIEND_ACCEPTED -> Icons.Filled.HowToReg
            NotificationType.GROUP_INVITE -> Icons.Filled.Group
            NotificationType.WALLET -> Icons.Filled.AccountBalanceWallet
            NotificationType.SYSTEM -> Icons.Filled.Info
        }, contentDescription = null, modifier = Modifier.size(Dimens.Space17), tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}
