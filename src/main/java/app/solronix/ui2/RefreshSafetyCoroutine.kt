/*
 * Reloads safety settings and check-ins into the view model's state, then acts on pending
 * check-ins. Every state change uses a compareAndSet retry loop, so updates made concurrently to
 * stateFlow are not overwritten. Loading is set before the calls and cleared on success or on
 * failure.
 */
package app.solronix.ui2

import providers.CheckInStatus
import java.time.Instant
import kotlinx.coroutines.CancellationException

internal suspend fun SafeViewModel.refreshSafety() {
    while (true) {
        val current = stateFlow.value
        // Clearing error here hides a previous failure message while the new load runs.
        if (stateFlow.compareAndSet(current, current.copy(loading = true, error = null))) break
    }
    try {
        val settings = api.loadSettings()
        val checkIns = api.loadCheckIns()
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, current.copy(settings = settings, checkIns = checkIns, loading = false))) break
        }
        // Overdue pending check-ins are handled one by one; a failure for one of them is ignored.
        checkIns.filter { it.status == CheckInStatus.PENDING && runCatching { Instant.parse(it.dueAt).isBefore(Instant.now()) }.getOrDefault(false) }
            .forEach { runCatching { api.handleOverdue(it.id) } }
        // Every pending check-in is scheduled, including overdue ones just passed to
        // handleOverdue.
        checkIns.filter { it.status == CheckInStatus.PENDING }.forEach { scheduleCheckIn(it) }
    } catch (error: CancellationException) {
        // Rethrown so that cancellation is not reported as the connection error below.
        throw error
    } catch (error: Exception) {
        // A failure from scheduleCheckIn also lands here, after the loaded data is already stored.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, current.copy(loading = false, error = "Could not load your safety settings. Check your connection and try again."))) break
        }
    }
}
