package providers

import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType

/** The inbox filter chips; key (the chip's route) is what the screen stores as the selection: the label, as the first-commit state starts ("All", CircleToolSupplier) and the empty row reads it ("Unread"). */
enum class NotificationRouter(val key: String, @JvmField val label: String, val matches: (AppNotification) -> Boolean) {
    ALL("All", "All", { true }),
    UNREAD("Unread", "Unread", { !it.read }),
    MESSAGES("Messages", "Messages", { it.type == NotificationType.MESSAGE }),
    REQUESTS("Requests", "Requests", { it.type == NotificationType.FRIEND_REQUEST || it.type == NotificationType.CONTACT_REQUEST }),
    CALLS("Calls", "Calls", { it.type == NotificationType.CALL });

    val route: String get() = key
}
