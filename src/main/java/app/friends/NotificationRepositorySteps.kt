/*
 * Binds DefaultNotificationRepository's inbox operations to the continuation and coroutine objects
 * that carry them out. A fresh object is built on every call with the repository passed in, so no
 * step state survives between calls.
 */
package app.friends

import app.solronix.core.model.AppNotification

// The inbox steps DefaultNotificationRepository calls, under the names it calls them by.
internal suspend fun DefaultNotificationRepository.loadMoreInternal() = LoadMoreNotificationsContinuation(this).invoke()

/**
 * Each id becomes its toString(), so a null element is passed on as the text "null".
 */
internal suspend fun DefaultNotificationRepository.saveDraftsInternal(ids: List<Any?>) =
    DismissNotificationsContinuation(this, ids.map { it.toString() }).invoke()

internal suspend fun refreshInbox(repository: DefaultNotificationRepository) = RefreshInboxCoroutine(repository).run()

internal suspend fun DefaultNotificationRepository.refresh() = refreshInbox(this)

internal suspend fun DefaultNotificationRepository.deleteAllNotifications(id: String) = markRead(id)

internal suspend fun DefaultNotificationRepository.markAllReadInternal() = MarkAllReadCoroutine(this)()

/**
 * Returns a changed copy; the original notification stays unread.
 */
internal fun AppNotification.markRead() = copy(read = true)
