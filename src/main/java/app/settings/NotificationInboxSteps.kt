package app.settings

import app.friends.MediaStore2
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

// The repository's calls under the names the inbox steps (MarkRead/MarkAllReadContinuation, LoadMoreCoroutine, markSelectedRead) use.
internal suspend fun MediaStore2.markRead(id: String) = deleteAll(id)
internal suspend fun MediaStore2.markAllRead() = saveSend()
internal suspend fun MediaStore2.loadMore() = loadQueue()
internal fun MediaStore2.notifications() = this
internal val MediaStore2.state get() = observeSent
internal val NotificationInboxViewModel.notificationRepository get() = repository
