/*
 * Filters a list of notifications by search text and category, then shows the result in a
 * full-size LazyColumn built by NotificationListContent. All filter inputs are state holders
 * shared with the caller. Because they are read during composition, a change to any of them
 * recomposes the list and runs the filter again.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.solronix.core.model.AppNotification
import kotlin.enums.EnumEntries
import providers.NotificationRouter

class NotificationListContent2(
    private val selectedCategory: MutableState<String>,
    private val notifications: NotificationInboxViewModel,
    private val onNotificationClick: (AppNotification) -> Unit,
    private val selectedSource: State<*>,
    private val selectedSort: State<Boolean>,
    private val filters: EnumEntries<NotificationRouter>,
    private val searchText: MutableState<String>,
    private val selectedIds: MutableState<Set<String>>
) {

    @Composable
    operator fun invoke(items: List<AppNotification>) {
        // A blank query lets every item through. Otherwise the trimmed query is matched without
        // case against the title or the body. For example, "  bill " becomes "bill", which matches
        // the title "Billing due".
        val filteredNotifications = items.filter { item ->
            val matchesQuery = if (!searchText.value.isBlank()) {
                // A blank title falls back to the default title for the notification type
                val title = item.title?.takeIf { !it.isBlank() } ?: defaultNotificationTitle(item.type)
                // A null body becomes empty text, so only the title can match.
                val body = item.body ?: ""
                title.contains(searchText.value.trim(), ignoreCase = true) ||
                    body.contains(searchText.value.trim(), ignoreCase = true)
            } else {
                true
            }
            // The category is the first router whose key equals the selected category. An unknown
            // key falls back to ALL.
            matchesQuery &&
                (filters.firstOrNull { it.key == selectedCategory.value } ?: NotificationRouter.ALL).matches(item)
        }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            NotificationListContent(
                notifications = filteredNotifications,
                selectedCategory = selectedCategory,
                viewModel = notifications,
                onOpen = onNotificationClick,
                selectedIds = selectedIds,
                selectedSource = selectedSource,
                selectedSort = selectedSort
            )
        }
    }
}
