package app.settings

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
import app.ui.window.Dimens
import ui.icons.BellIcon
import ui.icons.CallIcon
import ui.icons.LockIcon
import ui.icons.MessageIcon
import ui.icons.PersonAddAlt1Icon
import ui.icons.ShieldIcon
import ui.icons.VerifiedUserIcon

@Composable
fun NotificationIconContent(notification: AppNotification) {
    Box(
        modifier = Modifier
            .size(Dimens.Space32)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The when has no else branch, so a new NotificationType value will not compile until it
        // is given an icon here.
        Icon(imageVector = when (notification.type) {
            NotificationType.MESSAGE -> MessageIcon.icon
            NotificationType.SAFETY -> ShieldIcon.icon
            NotificationType.CONTACT_REQUEST -> PersonAddAlt1Icon.icon
            NotificationType.REMINDER -> BellIcon.icon
            NotificationType.CALL -> CallIcon.icon
            NotificationType.SECURITY -> LockIcon.icon
            NotificationType.VERIFICATION -> VerifiedUserIcon.icon
        }, contentDescription = null, modifier = Modifier.size(Dimens.Space17), tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}
