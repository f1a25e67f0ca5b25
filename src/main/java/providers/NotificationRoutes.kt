package providers

import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType

// The places a notification's tap leads (NotificationDispatcher); a chat is Chat, with its id.

object FriendRequestRoute

object GroupInviteRoute

object TasksRoute

object CallRoute

/** Notifications grouped beyond their type: TASKS are the reminders of tasks. */
enum class NotificationCategory(val matches: (AppNotification) -> Boolean) {
    TASKS({ it.type == NotificationType.REMINDER }),
}
