package app.notifications.util

import app.solronix.core.network.dto.NotificationRow

fun NotificationRow.toNotification() = AppHelpers.toNotification(this)
