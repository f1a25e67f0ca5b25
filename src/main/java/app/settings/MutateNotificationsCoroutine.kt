/*
 * Runs a notification change and maps its outcome onto view-model state: a Failure result or a
 * thrown exception sets an error message, and loading is cleared in every case.
 */
package app.settings

import app.load.state.LoadState
import app.solronix.feature.settings.presentation.NotificationInboxViewModel
import java.util.concurrent.CancellationException
import app.network.error.ErrorMapper

internal suspend fun NotificationInboxViewModel.mutateNotifications(block: suspend () -> LoadState<Unit>) {
    try {
        when (val result = block()) {
            is LoadState.Failure -> errorMessage.value = ErrorMapper.toMessage(result.error)
            is LoadState.Success, LoadState.Loading -> Unit
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of being shown to the
        // user as a failed save.
        throw cancellation
    } catch (_: Exception) {
        errorMessage.value = "Couldn't save this change. Try again."
    } finally {
        isLoading.value = false
    }
}
