package app.settings

import app.load.state.LoadState

/** The inbox view model's steps under the names it calls them by. */
internal class MutateNotificationsCoroutine(
    private val block: suspend () -> LoadState<Unit>,
    private val viewModel: NotificationInboxViewModel,
) {
    suspend fun run() = viewModel.mutateNotifications(block)
}

internal class NotificationInboxRefresh(private val viewModel: NotificationInboxViewModel) {
    suspend fun run() = viewModel.refresh()
}

typealias NotificationsViewModel = NotificationInboxViewModel
