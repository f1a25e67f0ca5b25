/*
 * Marks each selected notification that is still unread, one request at a time, and yields Success
 * only if none of those requests failed; an empty selection also yields Success.
 */
package app.settings

import app.solronix.core.model.AppNotification
import app.solronix.feature.settings.presentation.NotificationInboxViewModel
import app.load.state.LoadState

internal suspend fun NotificationInboxViewModel.markSelectedRead(selectedIds: Set<String>): LoadState<Unit> =
    notificationRepository.notifications().state.value
        .filter { it.id in selectedIds && !it.read }
        .forEach { notification ->
            val response = notificationRepository.markRead(notification.id)
            // A failure returns from the whole function at once, so the notifications after it
            // stay unread.
            if (response is LoadState.Failure) return response
        }
        .let { LoadState.Success(Unit) }
