/*
 * Dismisses a batch of the current user's notifications under the repository mutex, so it does not
 * interleave with other operations holding the same lock. The ids are checked against the loaded
 * list, sent to the server, and removed locally only if the signed-in account is unchanged
 * afterwards. It then bumps changeCount and runs a refresh on the IO dispatcher.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

internal class DismissNotificationsContinuation(private val repository: NotificationRepository, private val notificationIds: List<String>) {
    /**
     * The lock is held across the network call, so the validation, the request and the local
     * update form one step against other callers of the same mutex.
     */
    suspend fun invoke(): LoadState<Unit> = repository.mutex.withLock { dismissLocked() }

    private suspend fun dismissLocked(): LoadState<Unit> {
        val userId = repository.currentUserIdOrEmpty()
        if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError())
        return try {
            // A failing require throws IllegalArgumentException, which the catch below maps to a
            // Failure; a batch of 1 to 100 ids passes, while 0 or 101 ids fail.
            require(notificationIds.isNotEmpty() && notificationIds.size <= 100)
            // Every id has to belong to a loaded notification of the current user.
            notificationIds.forEach { id -> require(repository.refreshTrigger.value.any { it.id == id && it.userId == userId }) }
            repository.restApi.dismissNotifications(userId, notificationIds)
            // The account may have switched while the request was running.
            if (repository.currentUserIdOrEmpty() != userId) LoadState.Failure(AppError.ValidationError("Account changed")) else {
                // Only after the server call succeeds are the dismissed ids dropped from the local
                // list.
                repository.refreshTrigger.value = repository.refreshTrigger.value.filterNot { it.id in notificationIds }
                // Load-more compares this counter before and after its request, so the increment
                // marks its in-flight page as stale.
                repository.changeCount++
                kotlinx.coroutines.withContext(repository.dispatchers.io()) { repository.refresh() }
            }
        } catch (cause: Throwable) {
            // Cancellation is rethrown so it still cancels the coroutine instead of becoming a
            // Failure.
            if (cause is CancellationException) throw cause
            LoadState.Failure(ErrorMapper.map(cause))
        }
    }
}
