/*
 * Flow collector that shows each emitted string as a snackbar. showSnackbar suspends until the
 * snackbar is dismissed, so messages appear one at a time.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarEmitter(private val snackbarHostState: SnackbarHostState) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        snackbarHostState.showSnackbar(value)
    }
}
