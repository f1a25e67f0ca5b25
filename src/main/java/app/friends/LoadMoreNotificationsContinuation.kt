/*
 * Fetches the next page of the current user's notifications under the repository mutex and appends
 * it to the loaded list. The page offset is pendingCount, and the page is kept only if the
 * account, changeCount and pendingCount are all unchanged after the request. loadingState acts as
 * a has-more flag: it is cleared once a page arrives with fewer than 50 rows, after which further
 * calls return Success without a request.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.notifications.util.AppHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

internal class LoadMoreNotificationsContinuation(private val repository: NotificationRepository) {
    suspend fun invoke(): LoadState<Unit> = repository.mutex.withLock { loadMoreLocked() }

    private suspend fun loadMoreLocked(): LoadState<Unit> {
        val userId = repository.currentUserIdOrEmpty()
        if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError())
        // No more pages are expected, so this returns success without touching the network.
        if (!repository.loadingState.value) return LoadState.Success(Unit)
        // The counter and offset are snapshotted before the request so the check after it can
        // detect an intervening change.
        val observedChange = repository.changeCount
        val offset = repository.pendingCount
        return try {
            val rows = repository.restApi.getNotificationsPage(userId, offset)
            // Discard the page if the account or the inbox changed during the request.
            if (userId != repository.currentUserIdOrEmpty() || observedChange != repository.changeCount || offset != repository.pendingCount) LoadState.Failure(AppError.ValidationError("Inbox changed; refresh and try again")) else {
                val current = repository.refreshTrigger.value
                // distinctBy keeps the first occurrence, so a loaded row is kept over a fetched one
                // with the same id.
                repository.refreshTrigger.value = (current + rows.map(AppHelpers::toNotification)).distinctBy { it.id }
                // The offset grows by the fetched row count, including duplicates that distinctBy
                // dropped; for example, offset 50 plus 50 rows gives a next offset of 100.
                repository.pendingCount += rows.size
                // A full page of 50 rows keeps loading enabled, while a page of 37 rows ends it.
                repository.loadingState.value = rows.size == 50
                LoadState.Success(Unit)
            }
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause
            LoadState.Failure(ErrorMapper.map(cause))
        }
    }
}
