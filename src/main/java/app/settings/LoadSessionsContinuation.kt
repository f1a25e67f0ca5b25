package app.settings

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/** The body loadSessions launches (its coroutine): the account's sessions, or sessionsError when they can't be read. */
internal suspend fun SettingsViewModel.loadSessionsContinuation() {
    try {
        stateFlow.update { it.copy(sessionsError = null, sessions = api.fetchSessions()) }
    } catch (error: Exception) {
        // Cancellation propagates rather than setting sessionsError; other failures keep the last
        // sessions list.
        if (error is CancellationException) throw error
        stateFlow.update {
            it.copy(
                sessionsError = "Could not load sessions. Retry when connected.",
            )
        }
    }
}
