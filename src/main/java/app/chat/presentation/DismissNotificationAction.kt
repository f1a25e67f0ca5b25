package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.solronix.core.model.AppNotification

/** A long press on an inbox row starts a selection with that row (kind 1). */
class DismissNotificationAction(
    private val kind: Int,
    private val notification: AppNotification,
    private val selectedIds: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        selectedIds.value = (selectedIds.value + notification.id).take(100).toSet()
    }
}
