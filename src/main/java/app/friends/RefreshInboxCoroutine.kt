/*
 * Reloads the signed-in user's notifications and unread count into the repository's shared state
 * and reports a LoadState. Results are thrown away if the signed-in id changed while the requests
 * ran. Cancellation is rethrown, and ErrorMapper maps all other errors.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.notifications.util.toNotification
import java.util.concurrent.CancellationException
import kotlin.math.max

class RefreshInboxCoroutine(
    private val repository: NotificationRepository,
) {
    suspend fun run(): LoadState<Unit> {
        val userId = repository.currentUserIdOrEmpty()
        if (userId.isBlank()) {
            return LoadState.Failure(AppError.ValidationError(message = "Not signed in"))
        }
        return runCatching {
            // Reload at least one page, or everything shown so far
            val limit = max(50, repository.pendingCount)
            // For example, a pendingCount of 120 requests 120 rows, and a pendingCount of 10
            // requests 50.
            val rows = repository.restApi.getNotifications(userId, limit)
            val unreadCount = repository.restApi.getUnreadNotificationCount(userId)
            // runCatching is inline, so this return leaves run directly, skipping fold and every
            // state write below.
            if (userId != repository.currentUserIdOrEmpty()) {
                return LoadState.Failure(AppError.ValidationError(message = "Account changed"))
            }
            repository.refreshTrigger.value = rows.map { it.toNotification() }
            repository.pendingCount = rows.size
            // A full page means more rows may exist. For example, 50 rows at limit 50 set it to
            // true, while 37 rows set it to false.
            repository.loadingState.value = rows.size == limit
            repository.changeCount++
            repository.badgeCount.value = unreadCount
        }.fold(
            onSuccess = { LoadState.Success(Unit) },
            onFailure = {
                if (it is CancellationException) throw it
                LoadState.Failure(ErrorMapper.map(it))
            },
        )
    }
}
