/*
 * Marks one notification read on the server, then updates the in-memory notification list and the
 * unread badge count while holding the repository's mutex, so calls run one at a time.
 * Cancellation is rethrown; any other error becomes a mapped LoadState.Failure.
 */
package app.friends

import kotlinx.coroutines.sync.withLock
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper

internal suspend fun DefaultNotificationRepository.markRead(
    notificationId: String,
): LoadState<Unit> = mutex.withLock {
    val userId = currentUserIdOrEmpty().takeIf { it.isNotBlank() }
        ?: return@withLock LoadState.Failure(AppError.ValidationError())
    try {
        restApi.markNotificationRead(notificationId)
        val unreadCount = restApi.getUnreadNotificationCount(userId)
        // If the signed-in user changed during the network calls, this returns before touching
        // local state, so another account's list and badge are left as they were.
        if (userId != currentUserIdOrEmpty()) {
            return@withLock LoadState.Failure(
                AppError.ValidationError("Account changed"),
            )
        }
        refreshTrigger.value = refreshTrigger.value.map { notification ->
            if (notification.id == notificationId) notification.markRead() else notification
        }
        badgeCount.value = unreadCount
        LoadState.Success(Unit)
    } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
        throw ce
    } catch (e: Throwable) {
        LoadState.Failure(ErrorMapper.instance.map(e))
    }
}
