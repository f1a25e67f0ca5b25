/*
 * Handles a tap on one notification row. While any row is selected, the tap toggles this row in
 * the shared selection set; otherwise it marks an unread notification read and then opens it.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.solronix.core.model.AppNotification

class NotificationClickAction(
    private val notification: AppNotification,
    private val viewModel: NotificationsViewModel,
    private val onOpen: (AppNotification) -> Unit,
    private val selectedIds: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        val id = notification.id
        if (selectedIds.value.isNotEmpty()) {
            // While a selection is active, a tap toggles this notification in it
            selectedIds.value = if (selectedIds.value.contains(id)) {
                // Removal keeps the rest. Adding caps the set at 100 ids, so with 100 already
                // selected, take drops the newly appended id.
                selectedIds.value - id
            } else {
                (selectedIds.value + id).take(100).toSet()
            }
        } else {
            if (!notification.read) {
                viewModel.markAsRead(id)
            }
            onOpen(notification)
        }
    }
}
