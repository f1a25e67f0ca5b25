package app.solronix.friends

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * This only shows a confirmation snackbar and never uses scope. It suspends until the snackbar is
 * dismissed.
 */
internal class CopyProfileLinkAction(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("Profile link copied")
    }
}
