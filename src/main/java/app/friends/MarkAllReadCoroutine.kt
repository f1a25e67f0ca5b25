/*
 * Marks all of the signed-in account's notifications read on the server, then reloads the unread
 * rows and badge count and publishes them through the repository's flows and counters, all while
 * holding the repository's mutex.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.notifications.util.toNotification
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal class MarkAllReadCoroutine(
    private val repository: NotificationRepository,
) {
    suspend operator fun invoke(): LoadState<Unit> {
        val mutex = repository.mutex
        mutex.withLock {
            val accountId = repository.currentUserIdOrEmpty()
            if (accountId.isBlank()) return LoadState.Failure(AppError.ValidationError())
            return try {
                repository.restApi.markAllRead(accountId)
                // Page size is never below 50: pendingCount 80 gives 80, pendingCount 10 gives 50.
                val pageSize = maxOf(50, repository.pendingCount)
                val rows = repository.restApi.getUnread(accountId, pageSize)
                val badge = repository.restApi.getUnreadNotificationCount(accountId)
                // If the signed-in account changed during the network calls, the fetched results
                // are dropped.
                if (accountId != repository.currentUserIdOrEmpty()) {
                    return LoadState.Failure(AppError.ValidationError("Account changed"))
                }
                repository.refreshTrigger.tryEmit(rows.map { it.toNotification() })
                repository.pendingCount = rows.size
                // Emits true only for a full page, e.g. 50 rows with page size 50.
                repository.loadingState.tryEmit(rows.size == pageSize)
                repository.changeCount += 1
                repository.badgeCount.tryEmit(badge)
                LoadState.Success(Unit)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                LoadState.Failure(ErrorMapper.map(e))
            }
        }
    }
}
