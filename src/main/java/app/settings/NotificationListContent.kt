/*
 * Fills a lazy list with notifications grouped under Today, Yesterday and Earlier headers,
 * followed by a load-older row when more items exist. When invoked with a LazyListScope, it sorts
 * the notifications and derives each one's local calendar day. It emits a header whenever that
 * day's bucket differs from the previous item's.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.solronix.core.model.AppNotification
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

internal class NotificationListContent(
    private val notifications: List<AppNotification>,
    private val showEmpty: MutableState<String>,
    private val viewModel: NotificationInboxViewModel,
    private val onOpen: (AppNotification) -> Unit,
    private val onClick: MutableState<Set<String>>,
    private val hasMore: State<Boolean>,
    private val olderState: MutableState<Boolean>
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val sortedNotifications = notifications.sortedWith(NotificationComparator<AppNotification>())

        // An empty list yields only the empty-state item, because the loop below then adds
        // nothing.
        if (notifications.isEmpty()) {
            scope.item {
                EmptyNotificationsItem(filter = showEmpty)
            }
        }

        val today = LocalDate.now()
        var lastSection: String? = null
        sortedNotifications.forEach { notification ->
            val createdDate = if (notification.createdAt > 0L) {
                Instant.ofEpochMilli(notification.createdAt)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            } else null
            val section = when (createdDate) {
                today -> "Today"
                today.minusDays(1) -> "Yesterday"
                else -> "Earlier"
            }
            // A header item is emitted whenever the day bucket changes
            if (section != lastSection) {
                lastSection = section
                // Header keys come from the bucket name, for example "section-Today".
                scope.item(key = "section-$section") {
                    SettingsInfoText(section)
                }
            }
            // Items are keyed by notification id, so item state follows a notification when the
            // order changes.
            scope.item(key = notification.id) {
                with(NotificationListItem(notification, viewModel, onOpen, dismissedIds = onClick)) { invoke() }
            }
        }

        if (hasMore.value) {
            scope.item(key = "load_older_notifications") {
                with(ToggleRowItem(viewModel, enabled = olderState)) { invoke() }
            }
        }
    }
}
