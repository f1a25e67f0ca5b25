/*
 * Draws one notification row in a lazy list, with tap and long-press handlers. A selection
 * checkbox appears only while the set of IDs in dismissedIds is non-empty. That set is a
 * MutableState read during composition, so any change to it through the handlers recomposes this
 * row and can switch it into or out of selection mode.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.presentation.DismissNotificationAction
import app.solronix.core.model.AppNotification
import app.settings.NotificationSelectToggle as DispatchingLambda

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal class NotificationListItem(
    private val notification: AppNotification,
    private val actions: NotificationInboxViewModel,
    private val onItemClick: (AppNotification) -> Unit,
    private val dismissedIds: MutableState<Set<String>>,
) {
    @Composable
    fun LazyItemScope.invoke() {
        val rowModifier = Modifier.fillMaxWidth(1f)
        // The long-press handler is remembered per notification, so the row keeps one instance
        // while the item stays the same.
        val onDismissStart = remember(notification) { DismissNotificationAction(1, notification, dismissedIds) }
        // The keys also include the view model and the click callback, so a new callback from the
        // caller gives a fresh handler rather than keeping a stale one.
        val onItemClickAction = remember(notification, actions, onItemClick) {
            NotificationDismissAction(notification, actions, onItemClick, dismissedIds)
        }
        val clickableRow = rowModifier.combinedClickable(onLongClick = onDismissStart, onClick = onItemClickAction)
        Row(modifier = clickableRow, verticalAlignment = Alignment.CenterVertically) {
            // The selection checkbox is only shown while at least one notification is selected
            val inSelectMode = dismissedIds.value.isNotEmpty()
            if (inSelectMode) {
                // Selection is matched by notification.id, so two notifications with the same id
                // would show the same checked state.
                val isSelected = dismissedIds.value.contains(notification.id)
                val onToggleSelected =
                    remember(notification) { DispatchingLambda(6, notification, dismissedIds) }
                androidx.compose.material3.Checkbox(isSelected, onToggleSelected)
            }
            // weight(1f) gives the content all the width left over after the optional checkbox.
            Box(modifier = Modifier.weight(1f)) { FriendRequestRenderer.NotificationContent(notification) }
        }
    }
}
