package app.feature.qr

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows [message] in the snackbar without waiting for it to be dismissed. */
internal fun notify(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    // Cancelling scope cancels this coroutine and dismisses its snackbar.
    scope.launch { snackbarHostState.showSnackbar(message) }
}

/** The coroutine CopyProfileLinkAction and ShareProfileAction launch: [message] in the snackbar. */
class NotifySnackbarAction(private val snackbarHostState: SnackbarHostState, private val message: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
