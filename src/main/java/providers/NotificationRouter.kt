package providers

import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType

/** The inbox filter chips; key (the chip's route) is what the screen stores as the selection. */
enum class NotificationRouter(val key: String, @JvmField val label: String, val matches: (AppNotification) -> Boolean) {
    ALL("all", "All", { true }),
    UNREAD("unread", "Unread", { !it.read }),
    MESSAGES("messages", "Messages", { it.type == NotificationType.MESSAGE }),
    REQUESTS("requests", "Requests", { it.type == NotificationType.FRIEND_REQUEST || it.type == NotificationType.CONTACT_REQUEST }),
    CALLS("calls", "Calls", { it.type == NotificationType.CALL });

    val route: String get() = key
}
