/*
 * Lays out the notifications screen as one column: a progress bar while busy, a header card, bulk
 * actions, filter chips, a search bar and the list area. All state arrives from the caller as
 * State or MutableState holders that click handlers write back to, so selection, filter, query and
 * delete confirmation live outside this composable. The list gets the same holders, which keeps
 * its filtering and selection in step with the controls above it.
 */
package app.settings

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.AppNotification
import app.solronix.ui.SearchBar
import kotlin.enums.EnumEntries
import model.NotificationFilter
import app.profile.ui.ActionLambda
import state.ScreenState
import state.ScreenStateContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications

/**
 * Holds no state of its own; summary and expandedNotification are untyped and only passed through.
 */
@Composable
internal fun NotificationsScreenContent(
    padding: PaddingValues,
    searchQuery: MutableState<String>,
    viewModel: NotificationsViewModel,
    isBusy: State<Boolean>,
    onBack: () -> Unit,
    summary: State<*>,
    selectedIds: MutableState<Set<String>>,
    showDeleteConfirm: MutableState<Boolean>,
    filters: EnumEntries<NotificationFilter>,
    selectedFilter: MutableState<String>,
    screenState: State<ScreenState>,
    onOpenNotification: (AppNotification) -> Unit,
    expandedNotification: State<*>
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding)
    ) {
        if (isBusy.value) {
            LinearProgressIndicator()
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            )
        ) {
            // The header's onOpen is built like a chip's click handler, but fixed to
            // NotificationFilter.UNREAD and the same selectedFilter holder.
            NotificationsHeader(
                onBack = onBack,
                summary = summary, onOpen = ActionLambda(5, NotificationFilter.UNREAD, selectedFilter)
            )
        }

        // Bulk actions, shown only while notifications are selected
        if (selectedIds.value.isNotEmpty()) {
            // Its scroll state is remembered inside the if, so it resets each time the selection
            // empties and refills.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Clear stays enabled while busy, unlike the other two buttons; with three ids
                // selected the label reads Clear (3).
                TextButton(onClick = { selectedIds.value = emptySet() }) {
                    Text("Clear (${selectedIds.value.size})")
                }
                // Passes the whole id set as it stands at click time and leaves the selection in
                // place afterwards.
                TextButton(
                    onClick = { viewModel.markRead(selectedIds.value) },
                    enabled = !isBusy.value
                ) {
                    Text("Mark read")
                }
                // Only raises showDeleteConfirm; nothing is removed here, so whatever reads that
                // flag decides the deletion.
                TextButton(
                    onClick = { showDeleteConfirm.value = true },
                    enabled = !isBusy.value
                ) {
                    Text("Delete")
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One chip per enum entry, in declaration order; a chip shows as selected when
            // selectedFilter holds that entry's key.
            filters.forEach { filter ->
                FilterChip(
                    selected = selectedFilter.value == filter.key,
                    onClick = ActionLambda(5, filter, selectedFilter),
                    label = {
                        NotificationFilterLabel(
                            filter = filter,
                            summary = summary
                        )
                    }
                )
            }
        }

        // Each keystroke goes straight into searchQuery, which NotificationsList also receives.
        SearchBar(
            searchQuery.value,
            { value -> searchQuery.value = value },
            placeholder = "Search notifications"
        )

        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
        )

        // Picks what to draw from screenState, given refresh, an icon and two texts for the empty
        // case; only the trailing lambda's data reaches NotificationsList.
        ScreenStateContent(
            screenState.value,
            Modifier.fillMaxSize(),
            viewModel::refresh,
            Icons.Filled.Notifications,
            "No notifications",
            "Messages, friend requests and calls will show up here."
        ) { data ->
            NotificationsList(
                data = data,
                selectedFilter = selectedFilter,
                viewModel = viewModel,
                onOpenNotification = onOpenNotification,
                expandedNotification = expandedNotification,
                isBusy = isBusy,
                filters = filters,
                searchQuery = searchQuery,
                selectedIds = selectedIds
            )
        }
    }
}
