package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.solronix.core.model.AppNotification
import app.ui.state.GroupsUiState

/*
 * Notification selection pruner.
 *
 * This class observes notification state changes
 * to prune selected IDs that no longer match.
 *
 * @property notifications the current notifications UI state
 * @property selectedIds the currently selected notification IDs
 */
class NotificationSelectionPruner(
    private val notifications: State<GroupsUiState<*>>,
    private val selectedIds: MutableState<Set<String>>,
) {
    /**
     * Prunes selected IDs to only include those in current notifications.
     */
    fun prune() {
        // Extract successful notification IDs
        val notificationIds = (notifications.value as? GroupsUiState.Success<List<AppNotification>>)
            ?.data
            ?.map { it.id }
            ?.toSet()
            ?: emptySet()

        // Remove stale selections
        val keptIds = selectedIds.value
            .toMutableSet()
            .apply { retainAll(notificationIds) }

        // Any state other than Success gives an empty ID set, which clears every selection. For
        // example, selected {a, b, c} with items a and c leaves {a, c}.
        selectedIds.value = keptIds
    }
}
